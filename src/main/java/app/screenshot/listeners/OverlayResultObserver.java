/*
 * For each Intent emitted by the observed source, posts a ScreenshotDialogRunnable to the
 * activity's container view. That runnable shows the permission dialog with the
 * display-over-other-apps message, and its positive button runs a LaunchIntentAndResetAction built
 * around the emitted Intent.
 */
package app.screenshot.listeners;

import android.content.Intent;

import androidx.lifecycle.Observer;
import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

import app.ui.binding.MainActivityBinding;
import app.util.AppUtils;

public final class OverlayResultObserver implements Observer {
    public final ScreenshotPermissionDelegate delegate;

    public OverlayResultObserver(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onChanged(Object obj) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        Intent intent = (Intent) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        // Posting to the view's queue defers the dialog until the main looper next processes that
        // view's messages, after this observer call returns.
        LaunchIntentAndResetAction action = new LaunchIntentAndResetAction(this$0, intent);
        ((MainActivityBinding) this$0.activity.getBinding()).container.post(new ScreenshotDialogRunnable(this$0, R.string.alert_permission_description_allow_display_over_other_apps, action));
    }
}
