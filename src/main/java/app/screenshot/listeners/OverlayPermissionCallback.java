/*
 * Result callback for the screen that grants drawing over other apps. When that screen returns, it
 * asks Android whether the permission is now held and, if not, has the view model recheck
 * permissions with false.
 */
package app.screenshot.listeners;

import android.content.Intent;
import android.provider.Settings;

import androidx.activity.result.ActivityResultCallback;
import app.overlay.CanDrawOverlaysViewModel;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class OverlayPermissionCallback implements ActivityResultCallback {
    public final ScreenshotPermissionDelegate delegate;

    public OverlayPermissionCallback(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onActivityResult(Object obj) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        // The returned Intent is never read. Only the live Settings.canDrawOverlays check decides,
        // and when the permission is granted nothing is done here.
        Intent obj2 = (Intent) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        if (!Settings.canDrawOverlays(this$0.activity)) {
            this$0.getViewModel().checkPermissions(false);
        }
    }
}
