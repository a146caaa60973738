/*
 * Dialog button handler in the scan-error help chain. It logs a "Yes - read mode" answer, then
 * shows the video guide dialog.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;

public final class ReadModeClickListener implements DialogInterface.OnClickListener {
    public final ScanErrorDialogs owner;
    public final Context context;
    public ReadModeClickListener(ScanErrorDialogs owner, Context context) {
        this.owner = owner;
        this.context = context;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScanErrorDialogs scanErrorDialogs = this.owner;
        Context context = this.context;
        AppUtils.checkParameterNotNull(scanErrorDialogs, "this$0");
        AppUtils.checkParameterNotNull(context, "$context");

        scanErrorDialogs.logAnalytics.logMessage("Help", "Yes - read mode", android.util.Log.DEBUG, -1);
        // The ShowReportDialogTask is bound to the same dialogs object and context, and it is
        // handed to showVideoGuideDialog to run.
        scanErrorDialogs.showVideoGuideDialog(context, new ShowReportDialogTask(scanErrorDialogs, context));
    }
}
