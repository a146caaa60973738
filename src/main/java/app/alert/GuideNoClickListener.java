package app.alert;

import android.content.DialogInterface;

import app.log.Logger;
import app.util.AppUtils;
import ui.ChainCallback;

/**
 * Handles No on the guide offer. It logs the answer under Help, then runs the deferred callback
 * once per click.
 */
public final class GuideNoClickListener implements DialogInterface.OnClickListener {

	public final ScanErrorDialogs owner;
	public final ChainCallback onClickListener;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		ScanErrorDialogs dialogs = owner;
		ChainCallback onClickListener = this.onClickListener;
		AppUtils.checkParameterNotNull(dialogs, "this$0");
		AppUtils.checkParameterNotNull(onClickListener, "$lazyMethod");
		Logger.LoggerDefaults.logMessageDefault(dialogs.logAnalytics, "Help", "No - Guide", 0, 0, 12, null);
		onClickListener.call();
	}

	public GuideNoClickListener(ScanErrorDialogs owner, ChainCallback onClickListener) {
		this.owner = owner;
		this.onClickListener = onClickListener;
	}
}
