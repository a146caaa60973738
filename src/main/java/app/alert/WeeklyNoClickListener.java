/*
 * Handles No on the weekly question. It logs the answer under the help analytics of
 * ScanErrorDialogs and then opens the story dialog with the same context, which is the next step
 * of the help chain.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;

public final class WeeklyNoClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final Context context;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		Context context = this.context;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(context, "$context");
		dialogs.logAnalytics.logMessage("Help", "No - weekly", android.util.Log.DEBUG, -1);
		dialogs.showStoryDialog(context);
	}

	/**
	 * The context passed here is the one the story dialog is opened with.
	 */
	public WeeklyNoClickListener(ScanErrorDialogs owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
}
