/*
 * Two-mode dialog click listener. Mode 0 logs the No answer to the daily question on
 * ScanErrorDialogs and moves on to its rocket dialog. Any other mode takes a
 * ScreenshotPermissionDelegate and a callback. It posts the callback, wrapped in
 * ListenerCallRunnable, onto the container view of the delegate's activity binding, so the
 * callback runs on the UI thread after this click returns.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

import app.log.Logger;
import app.screenshot.listeners.ListenerCallRunnable;
import app.ui.binding.MainActivityBinding;
import app.util.AppUtils;
import kotlin.jvm.functions.Function0;

public final class ScreenshotPermissionClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object argument;
	public final Object owner;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					ScanErrorDialogs dialogs = (ScanErrorDialogs) owner;
					Context context = (Context) argument;
					AppUtils.checkParameterNotNull(dialogs, "this$0");
					AppUtils.checkParameterNotNull(context, "$context");
					dialogs.logAnalytics.logMessage("Help", "No - daily", android.util.Log.DEBUG, -1);
					dialogs.showRocketDialog(context);
					return;
				}
			default:
				{
					ScreenshotPermissionDelegate delegate = (ScreenshotPermissionDelegate) owner;
					Function0 onClickListener = (Function0) argument;
					AppUtils.checkParameterNotNull(delegate, "this$0");
					AppUtils.checkParameterNotNull(onClickListener, "$onClickListener");
					((MainActivityBinding) delegate.activity.getBinding()).container.post(new ListenerCallRunnable(onClickListener));
					return;
				}
		}
	}

	/**
	 * argument is a Context in mode 0 and a Function0 in any other mode; owner is ScanErrorDialogs
	 * or ScreenshotPermissionDelegate to match.
	 */
	public ScreenshotPermissionClickListener(Object owner, Object argument, int mode) {
		this.mode = mode;
		this.owner = owner;
		this.argument = argument;
	}
}
