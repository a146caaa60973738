package app.screenshot.listeners;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.alert2.TranslateAlertInteractor;
import app.animation.ViewAnimationsKt;
/* Types of ContextCompat's internals and of another class's branch, kept below in comments:
import app.configuration.ServiceCompat;
*/
import kotlin.ResultKt;
/*
import app.logging.MetricLogger;
import app.metrics.MetricCollector;
*/
import app.overlay.CanDrawOverlaysViewModel;
import app.overlay.InitGdprContinuation;
/*
import app.readings.MetricReading;
import app.timing.TimeStamp;
*/
import androidx.core.content.ContextCompat;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.MainActivity;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

import java.util.Objects;

/**
 * Runs one of two jobs chosen by kind. This and that are cast per kind, so callers must pass the
 * matching pair or the cast throws.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object This;
    public final Object that;

    public DispatchRunnable(Object obj, Object obj2, int i) {
        this.kind = i;
        this.This = obj;
        this.that = obj2;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            // Kind 0: This is the permission delegate, and that is the service intent built from
            // the screen-capture result.
            case 0: {
                ScreenshotPermissionDelegate screenshotPermissionDelegate = (ScreenshotPermissionDelegate) this.This;
                Intent intent = (Intent) this.that;
                AppUtils.checkParameterNotNull(screenshotPermissionDelegate, "this$0");
                AppUtils.checkParameterNotNull(intent, "$intent");
                // The translate alert and GDPR setup run first. Anything they throw is swallowed,
                // so the service below is still started.
                try {
                    ((TranslateAlertInteractor) screenshotPermissionDelegate.settingsLazy.getValue()).showTranslateAlert(screenshotPermissionDelegate.activity);
                    CanDrawOverlaysViewModel viewModel = screenshotPermissionDelegate.getViewModel();
                    MainActivity activity = screenshotPermissionDelegate.activity;
                    Objects.requireNonNull(viewModel);
                    AppUtils.checkParameterNotNull(activity, "activity");
                    ViewAnimationsKt.launchDefault(viewModel, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, new InitGdprContinuation(viewModel, activity, null));
                } catch (Throwable th) {
                    ResultKt.createFailure(th);
                }
                Context context = screenshotPermissionDelegate.activity;
                /* ContextCompat's lock, which its own start takes:
                Object lock = ServiceCompat.lock;
                */
                // startForegroundService exists only from API 26, and a service started that way
                // must call startForeground soon after. Older releases use a plain start.
                if (Build.VERSION.SDK_INT >= 26) {
                    ContextCompat.startForegroundService(context, intent);
                } else {
                    context.startService(intent);
                }
                return;
            }
            // Any other kind: This is a MetricCollector and that a TimeStamp. A null reading is
            // dropped, not stored.
            default: {
                /* Another class's branch (a metrics collector's reading task), merged here;
                   nothing in the app builds this runnable with another kind, and the collector's
                   classes are not in the tree.
                MetricCollector collector = (MetricCollector) this.This;
                TimeStamp timeStamp = (TimeStamp) this.that;
                MetricLogger logger = MetricCollector.logger;
                MetricReading reading = collector.collect(timeStamp);
                if (reading != null) {
                    collector.readings.add(reading);
                }
                */
                return;
            }
        }
    }
}
