/*
 * Cancel listener that calls finishAndRemoveTask on the captured activity. Cancelling the dialog
 * therefore finishes the activity's task and removes it from the recent tasks list, instead of
 * leaving the user on that activity.
 */
package app.alert;

import android.app.Activity;
import android.content.DialogInterface;

import app.util.AppUtils;

public final class ActivityCancelListener implements DialogInterface.OnCancelListener {

	public final Activity activity;

	@Override
	public final void onCancel(DialogInterface dialogInterface) {
		Activity activity = this.activity;
		AppUtils.checkParameterNotNull(activity, "$activity");
		activity.finishAndRemoveTask();
	}

	public ActivityCancelListener(Activity activity) {
		this.activity = activity;
	}
}
