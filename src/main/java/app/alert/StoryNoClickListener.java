/*
 * Handles No on the story dialog. It logs the answer, then opens the video guide dialog and passes
 * it a ShowScanErrorTask built from the same dialogs and context as the follow-up action.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;

public final class StoryNoClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final Context context;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		Context context = this.context;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(context, "$context");
		dialogs.logAnalytics.logMessage("Help", "No - story", android.util.Log.DEBUG, -1);
		// The task is created here with this click's context, so the video guide dialog's
		// follow-up runs against the same context as this dialog.
		dialogs.showVideoGuideDialog(context, new ShowScanErrorTask(dialogs, context));
	}

	public StoryNoClickListener(ScanErrorDialogs owner, Context context) {
		this.owner = owner;
		this.context = context;
	}
}
