/*
 * Handles the No answer of a guide question. It logs the answer to the help analytics of
 * ScanErrorDialogs and then invokes the stored callback, so the next step is whatever function the
 * creator supplied.
 */
package app.alert;

import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;

public final class GuideNoClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final Function0 onClickListener;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		Function0 onClickListener = this.onClickListener;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(onClickListener, "$lazyMethod");
		// Logging runs before the callback, so the answer is recorded even if the callback throws.
		dialogs.logAnalytics.logMessage("Help", "No - Guide", android.util.Log.DEBUG, -1);
		onClickListener.invoke();
	}

	public GuideNoClickListener(ScanErrorDialogs owner, Function0 onClickListener) {
		this.owner = owner;
		this.onClickListener = onClickListener;
	}
}
