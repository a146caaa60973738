/*
 * Handles Yes on the weekly question. It logs the answer under the help analytics of
 * ScanErrorDialogs and then opens the read-mode dialog with the same context.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;

public final class WeeklyYesClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final Context context;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		Context context = this.context;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(context, "$context");
		dialogs.logAnalytics.logMessage("Help", "Yes - weekly", android.util.Log.DEBUG, -1);
		dialogs.showReadModeDialog(context);
	}

	/**
	 * The context passed here is the one the read-mode dialog is opened with.
	 */
	public WeeklyYesClickListener(ScanErrorDialogs owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
}
