/*
 * Clears the delegate's stored dialog reference whenever the dialog is dismissed, whatever caused
 * the dismissal.
 */
package app.screenshot.listeners;

import android.content.DialogInterface;

import app.util.AppUtils;

import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ScreenshotPermissionDelegate delegate;

    public DialogDismissListener(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        // After this, the delegate no longer holds the dismissed dialog. ScreenshotDialogRunnable
        // sets a new one on its next successful show.
        this$0.setDialog(null);
    }
}
