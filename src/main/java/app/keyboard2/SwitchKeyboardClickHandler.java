/*
 * Click listener for a keyboard-switch key: it logs the click, vibrates, then picks one of three
 * paths based on platform level and overlay permission. On API 28 and above, the service switches
 * input method itself. Below that, with overlay permission, an overlay dialog explains how to
 * switch and offers a details button; without the permission, the keyboard is closed after a
 * delay.
 */
package app.keyboard2;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsScope;
import app.obsalix.VibrationUtilsKt;
import app.log.Logger;
import metrics.AnalyticsHolder;
import app.splitinstall.DialogFactory;
import app.util3.CommonUtils;
import app.util.AppUtils;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;

import java.util.Objects;

import app.keyboard3.KeywordKeyboardPresenter;

public final class SwitchKeyboardClickHandler implements View.OnClickListener {
    public final KeywordKeyboardHolder owner;

    public SwitchKeyboardClickHandler(KeywordKeyboardHolder owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        KeywordKeyboardHolder owner = this.owner;
        AppUtils.checkParameterNotNull(owner, "this$0");
        KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
        AnalyticsScope analytics = presenter.keyboardAnalytics;
        Objects.requireNonNull(analytics);
        AnalyticsLogger.logEvent("Keyboard", "SwitchKeyboard", AnalyticsHolder.getAnalytics(), "Click");
        analytics.scopedAnalytics.logMessage("Click.Keyboard", "SwitchKeyboard", android.util.Log.DEBUG, -1);
        VibrationUtilsKt.vibrate((Context) presenter.context, 1L);
        // InputMethodService.switchToNextInputMethod is available from API 28; false allows moving
        // to another input method rather than only between this one's subtypes.
        if (Build.VERSION.SDK_INT >= 28) {
            owner.service.switchToNextInputMethod(false);
        } else if (Settings.canDrawOverlays(view.getContext())) {
            // DialogFactory wraps the service in a context themed with the presenter's theme
            // preferences before the builder uses it.
            AlertDialog.Builder builder = new AlertDialog.Builder(DialogFactory.createThemedContext(owner.service, ((KeywordKeyboardPresenter) owner.getPresenter()).themePreferences));
            builder.setIcon(R.drawable.ic_ui_keyboard);
            builder.setTitle(R.string.keyboard_title);
            builder.setMessage(R.string.keyboard_switch_keyboard);
            builder.setPositiveButton(android.R.string.ok, null);
            // OK has no listener and only dismisses; Details opens the support page through
            // GboardSupportDialogHandler.
            builder.setNeutralButton(R.string.details, new GboardSupportDialogHandler(owner));
            CommonUtils.showOverlayDialog(builder);
        } else {
            KeywordKeyboardPresenter currentPresenter = (KeywordKeyboardPresenter) owner.getPresenter();
            InputConnection ic = owner.service.getCurrentInputConnection();
            AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
            // Fallback for older platforms without overlay permission, where neither switching nor
            // the dialog is used.
            currentPresenter.closeKeyboardWithDelay(ic, new HideSelfRequestC(owner.service));
        }
    }
}
