/*
 * Neutral-button handler of the permission dialog. It opens the guide screen through the
 * activity's navigation controller and passes, as a bundle, guide arguments built with the value
 * 0.
 */
package app.screenshot.listeners;

import android.content.DialogInterface;

import app.args.GuideActivityArgs;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class GuideButtonListener implements DialogInterface.OnClickListener {
    public final ScreenshotPermissionDelegate delegate;

    public GuideButtonListener(ScreenshotPermissionDelegate screenshotPermissionDelegate) {
        this.delegate = screenshotPermissionDelegate;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        // Null navigation options mean default transitions. AlertDialog closes the dialog itself
        // after a button click, so this handler does not dismiss it.
        this$0.activity.getNavController().navigate(R.id.guideActivity, new GuideActivityArgs(0).toBundle(), null);
    }
}
