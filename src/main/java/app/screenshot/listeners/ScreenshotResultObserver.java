/*
 * Receives a pair of an Intent and a Boolean flag. When the flag is true, it posts the
 * screenshot-permission explanation dialog, whose positive button launches the Intent through
 * LaunchIntentAction. When it is false, it launches the Intent straight away through the
 * delegate's screenshotLauncher, with no dialog.
 */
package app.screenshot.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

import kotlin.Pair;
import app.ui.binding.MainActivityBinding;
import app.util.AppUtils;

public final class ScreenshotResultObserver implements Observer {
    public final ScreenshotPermissionDelegate delegate;

    public ScreenshotResultObserver(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onChanged(Object obj) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        Pair intentResult = (Pair) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        Intent intent = (Intent) intentResult.getFirst();
        // The second element must be a non-null Boolean; unboxing a null here throws a
        // NullPointerException.
        if (((Boolean) intentResult.getSecond()).booleanValue()) {
            LaunchIntentAction action = new LaunchIntentAction(this$0, intent);
            ((MainActivityBinding) this$0.activity.getBinding()).container.post(new ScreenshotDialogRunnable(this$0, R.string.alert_permission_description_screenshot, action));
        } else {
            this$0.screenshotLauncher.launch(intent);
        }
    }
}
