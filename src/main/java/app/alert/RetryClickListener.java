/*
 * Dialog button handler that calls showMiuiPermissionDialog on the captured AlertDialogHelper,
 * whichever button was pressed.
 */
package app.alert;

import android.content.DialogInterface;
import app.util.AppUtils;

 public final class RetryClickListener implements DialogInterface.OnClickListener {
    public final AlertDialogHelper owner;
    public RetryClickListener(AlertDialogHelper owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertDialogHelper alertDialogHelper = this.owner;
        AppUtils.checkParameterNotNull(alertDialogHelper, "this$0");

        alertDialogHelper.showMiuiPermissionDialog();
    }
}
