/*
 * Treats cancelling the permission dialog (back press or touch outside) the same as its negative
 * button: the screenshot permission is stored as FALSE and permissions are rechecked with false.
 */
package app.screenshot.listeners;

import android.content.DialogInterface;

import app.overlay.CanDrawOverlaysViewModel;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class PermissionCancelListener implements DialogInterface.OnCancelListener {
    public final ScreenshotPermissionDelegate delegate;

    public PermissionCancelListener(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        CanDrawOverlaysViewModel viewModel = this$0.getViewModel();
        // Matches DialogCancelListener step for step, so cancelling and pressing Cancel leave
        // identical stored state.
        viewModel.appPreferences.setScreenshotPermission(Boolean.FALSE);
        viewModel.checkPermissions(false);
    }
}
