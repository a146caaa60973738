/*
 * When run on the UI thread, builds and shows the permission dialog unless the delegate already
 * holds a dialog that is still showing. The message is a resource string turned into a
 * SpannableString with the settings drawable inserted, sized by the default_notification_text
 * dimension in pixels. Every listener points back to the same delegate: positive runs the supplied
 * function, neutral opens the guide, negative and cancel store a refusal, and dismiss clears the
 * delegate's dialog. The delegate then keeps the shown dialog, or null if showing failed.
 */
package app.screenshot.listeners;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;


import androidx.appcompat.app.AlertDialog;
import app.alert.ScreenshotPermissionClickListener;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function0;
import kotlin.Result;
import app.text.ImageSpanBuilder;
import app.util3.CommonUtils;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.MainActivity;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;

public final class ScreenshotDialogRunnable implements Runnable {
    public final ScreenshotPermissionDelegate delegate;
    public final int messageRes;
    /**
     * Action behind the positive button. The callers shown pass LaunchIntentAction or
     * LaunchIntentAndResetAction.
     */
    public final Function0 onClickListener;

    public ScreenshotDialogRunnable(ScreenshotPermissionDelegate screenshotPermissionDelegate, int i, Function0 function0) {
        this.delegate = screenshotPermissionDelegate;
        this.messageRes = i;
        this.onClickListener = function0;
    }

    @Override
    public final void run() {
        ScreenshotPermissionDelegate this$0 = this.delegate;
        int messageRes2 = this.messageRes;
        Function0 onClickListener2 = this.onClickListener;
        AppUtils.checkParameterNotNull(this$0, "this$0");
        AppUtils.checkParameterNotNull(onClickListener2, "$onClickListener");
        Dialog dialog = (AlertDialog) this$0.getDialog();
        // Only one permission dialog is shown at a time
        if (!(dialog != null && dialog.isShowing())) {
            int dimension = this$0.activity.getResources().getDimensionPixelSize(R.dimen.default_notification_text);
            Drawable drawableCompat = CommonUtils.getDrawableCompat(this$0.activity, R.drawable.ic_settings_quest);
            String string = this$0.activity.getString(messageRes2);
            AppUtils.checkNotNullWithPrefix(string, "activity.getString(messageRes)");
            MainActivity mainActivity = this$0.activity;
            SpannableString spannableMessage = ImageSpanBuilder.build(mainActivity, string, drawableCompat, dimension);
            AlertDialog.Builder builder = new AlertDialog.Builder(this$0.activity);
            builder.setTitle(R.string.alert_permission_title);
            builder.setMessage(spannableMessage);
            builder.setIcon(R.mipmap.ic_launcher);
            builder.setPositiveButton(R.string.allow, new ScreenshotPermissionClickListener(this$0, onClickListener2, 1));
            builder.setNeutralButton(R.string.main_guide_button, new GuideButtonListener(this$0));
            builder.setNegativeButton(R.string.cancel, new DialogCancelListener(this$0));
            builder.setOnCancelListener(new PermissionCancelListener(this$0));
            builder.setOnDismissListener(new DialogDismissListener(this$0));
            Object shown;
            // Any Throwable from showing becomes a Result.Failure, so a failed show stores null as
            // the dialog instead of crashing. The next posted runnable can then try again.
            try {
                shown = CommonUtils.showDialog(builder);
            } catch (Throwable th) {
                shown = ResultKt.createFailure(th);
            }
            this$0.setDialog((AlertDialog) (shown instanceof Result.Failure ? null : shown));
        }
    }
}
