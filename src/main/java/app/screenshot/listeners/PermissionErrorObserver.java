/*
 * Shows the permission error dialog each time the observed source emits a DialogResult. The
 * emitted value is only checked for null. The dialog's content comes from resources, the
 * delegate's activity and the screen rectangle captured at construction. The rectangle is
 * converted to a Point for the neutral button's listener, while the other two buttons and the
 * cancel listener each get only the activity.
 */
package app.screenshot.listeners;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import app.alert.ActivityCancelListener;
import app.alert.DialogResult;
import app.alert.FinishTaskClickListener;
import app.alert.OverlayHelpClickListener;
import app.alert.ShowSizeClickListener;
import app.feedback.ShareHelper;
import app.util3.CommonUtils;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.MainActivity;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

import java.util.Objects;

public final class PermissionErrorObserver implements Observer {
    public final ScreenshotPermissionDelegate delegate;
    /**
     * Supplied by the creator and must be non-null when onChanged runs, or the parameter check
     * throws.
     */
    public final Rect realSizeRect;

    public PermissionErrorObserver(ScreenshotPermissionDelegate screenshotPermissionDelegate, Rect rect) {
        this.delegate = screenshotPermissionDelegate;
        this.realSizeRect = rect;
    }

    @Override
    public final void onChanged(Object obj) {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        Rect realSizeRect = this.realSizeRect;
        DialogResult dialogResult = (DialogResult) obj;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        AppUtils.checkParameterNotNull(realSizeRect, "$realSizeRect");
        MainActivity mainActivity = this$0.activity;
        // Converted on each emission, so the Point reflects the Rect's current values, including
        // any change made in place after construction.
        Point pointSize = ShareHelper.toPointSize(realSizeRect);
        Objects.requireNonNull(dialogResult);
        AppUtils.checkParameterNotNull(mainActivity, "activity");
        AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
        builder.setTitle(R.string.alert_permission_title);
        builder.setMessage(R.string.alert_permission_error_description);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setPositiveButton(R.string.alert_permission_error_positive, new FinishTaskClickListener(mainActivity));
        builder.setNeutralButton(R.string.alert_permission_error_negative, new ShowSizeClickListener(mainActivity, pointSize));
        builder.setNegativeButton(R.string.alert_permission_error_neutral, new OverlayHelpClickListener(mainActivity));
        ActivityCancelListener cancelListener = new ActivityCancelListener(mainActivity);
        builder.setOnCancelListener(cancelListener);
        // The shown dialog is not stored on the delegate, so the single-dialog check in
        // ScreenshotDialogRunnable and the reset in DialogDismissListener do not cover it.
        CommonUtils.showDialog(builder);
    }
}
