/*
 * Handles the negative button of the permission dialog. It stores FALSE as the screenshot
 * permission in the view model's preferences, then asks the view model to recheck permissions with
 * false.
 */
package app.screenshot.listeners;

import android.content.DialogInterface;

import app.overlay.CanDrawOverlaysViewModel;
import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class DialogCancelListener implements DialogInterface.OnClickListener {
    public final ScreenshotPermissionDelegate delegate;

    public DialogCancelListener(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }


    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        CanDrawOverlaysViewModel viewModel = this$0.getViewModel();
        // The refusal is written before checkPermissions is called, so the recheck runs after the
        // stored value has changed.
        viewModel.appPreferences.setScreenshotPermission(Boolean.FALSE);
        viewModel.checkPermissions(false);
    }
}
