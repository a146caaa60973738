/*
 * Dialog button handler that makes sure crash collection is on before it pushes logs. It then
 * starts PushLogsCoroutine with flag false on the interactor's scope.
 */
package app.alert;

import android.content.Context;
import android.content.DialogInterface;

import app.animation.ViewAnimationsKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.util.AppUtils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class SyncClickListener implements DialogInterface.OnClickListener {
    public final AlertReportInteractor owner;
    public final Context context;

    public SyncClickListener(AlertReportInteractor owner, Context context) {
        this.owner = owner;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        AlertReportInteractor alertReportInteractor = this.owner;
        Context context = this.context;
        AppUtils.checkParameterNotNull(alertReportInteractor, "this$0");
        AppUtils.checkParameterNotNull(context, "$context");

        // The stored preference and the Firebase collection flag are switched on together. If the
        // preference already says enabled, neither one is touched.
        if (!alertReportInteractor.analyticsPreferences.isCrashlyticsEnabled()) {
            alertReportInteractor.analyticsPreferences.enableCrashlytics();
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);
        }

        // The push starts after the enable step, so it begins with collection already switched on.
        ViewAnimationsKt.launchDefault(
                alertReportInteractor.scope,
                EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> new PushLogsCoroutine(alertReportInteractor, false, context).pushLogs(continuation)
        );
    }
}
