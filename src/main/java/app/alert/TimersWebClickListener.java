/*
 * Two-mode dialog click listener. Mode 0 shows the third guide dialog of an AlertDialogHelper. Any
 * other mode, started from MainActivity, fetches an AnalyticsHolder from the activity's scope and
 * logs a WebClick event naming the screen. It logs to both Firebase Analytics and the log
 * analytics, then opens the timers website.
 */
package app.alert;

import android.content.DialogInterface;
import android.os.Bundle;

import com.lornetec.pocketquest.view.activity.MainActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.AnalyticsHolder;
import app.log.Logger;
import kotlin.ResultKt;
import kotlin.jvm.JvmClassMappingKt;
import app.util.AppUtils;
import app.web.ClassNameUtil;

public final class TimersWebClickListener implements DialogInterface.OnClickListener {

	public final int mode;
	public final Object target;

	@Override
	public final void onClick(DialogInterface dialogInterface, int which) {
		switch (mode) {
			case 0:
				{
					AlertDialogHelper dialogHelper = (AlertDialogHelper) target;
					AppUtils.checkParameterNotNull(dialogHelper, "this$0");
					dialogHelper.showThirdGuideDialog();
					return;
				}
			default:
				{
					MainActivity companion = (MainActivity) target;
					MainActivity.IntentFactory mainActivityCompanion = MainActivity.IntentFactory;
					AppUtils.checkParameterNotNull(companion, "this$0");
					// Every failure inside this block is caught, including a failed holder lookup.
					// The website therefore opens whether or not the analytics logging worked.
					try {
						// The holder is resolved by its Kotlin class alone, with no qualifier and
						// no parameters.
						AnalyticsHolder billingRepositoryImpl = (AnalyticsHolder) companion.getScope().get(JvmClassMappingKt.getKotlinClass(AnalyticsHolder.class), null, null);
						FirebaseAnalytics analytics = billingRepositoryImpl.getAnalytics();
						Bundle bundle = new Bundle();
						bundle.putString("Screen", "Timers Web");
						analytics.logEvent("WebClick", bundle);
						billingRepositoryImpl.getLogAnalytics().logMessage("WebClick.Screen", "Timers Web", android.util.Log.DEBUG, -1);
					} catch (Throwable throwable) {
						ResultKt.createFailure(throwable);
					}
					ClassNameUtil.openUrl(companion, "https://www.p337.info/pokemongo");
					return;
				}
		}
	}

	public TimersWebClickListener(Object target, int mode) {
		this.mode = mode;
		this.target = target;
	}
}
