/*
 * Dialog button handler that finishes the captured activity and removes its task. It acts the same
 * for any button pressed.
 */
package app.alert;

import android.app.Activity;
import android.content.DialogInterface;
import app.util.AppUtils;

public final class FinishTaskClickListener implements DialogInterface.OnClickListener {
    public final Activity activity;
    public FinishTaskClickListener(Activity activity) {
        this.activity = activity;
    }
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Activity activity = this.activity;
        AppUtils.checkParameterNotNull(activity, "$activity");

        activity.finishAndRemoveTask();
    }
}
