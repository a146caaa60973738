/*
 * Click listener with two modes. Mode 0 deletes the character after the cursor in the focused
 * editor, records the click in analytics and vibrates. Any other mode opens a fixed video URL for
 * a GuideHideButtonFragment.
 */
package app.keyboard2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputConnection;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsScope;
import app.obsalix.VibrationUtilsKt;
import app.log.Logger;
import metrics.AnalyticsHolder;
import app.util.AppUtils;

import app.web.ClassNameUtil;

import com.lornetec.pocketquest.view.fragment.guide.GuideHideButtonFragment;

import java.util.Objects;

import app.keyboard3.KeywordKeyboardPresenter;

public final class KeyboardHelpClickHandler implements View.OnClickListener {
    public final int mode;
    /**
     * A KeywordKeyboardHolder for mode 0 and a GuideHideButtonFragment otherwise, cast at click
     * time.
     */
    public final Object target;

    public KeyboardHelpClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KeywordKeyboardHolder owner = (KeywordKeyboardHolder) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                KeywordKeyboardPresenter presenter = (KeywordKeyboardPresenter) owner.getPresenter();
                InputConnection ic = owner.service.getCurrentInputConnection();
                AppUtils.checkNotNullWithPrefix(ic, "service.currentInputConnection");
                // The arguments (0, 1) remove nothing before the cursor and one character after
                // it; with the cursor at the end of the text, nothing is deleted.
                ic.deleteSurroundingText(0, 1);
                AnalyticsScope analytics = presenter.keyboardAnalytics;
                // Throws NullPointerException if the presenter has no analytics scope, before any
                // event is logged; the deletion above has already been applied by then.
                Objects.requireNonNull(analytics);
                AnalyticsLogger.logEvent("Keyboard", "NextSpace", AnalyticsHolder.getAnalytics(), "Click");
                analytics.scopedAnalytics.logMessage("Click.Keyboard", "NextSpace", android.util.Log.DEBUG, -1);
                // Haptic feedback comes last, after the edit and the analytics calls.
                VibrationUtilsKt.vibrate((Context) presenter.context, 1L);
                break;
            }
            default: {
                GuideHideButtonFragment owner = (GuideHideButtonFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                ClassNameUtil.openUrl(owner.requireContext(), "https://www.youtube.com/watch?v=9Jwh39qaMBY");
                break;
            }
        }
    }
}
