/*
 * Click listener with three construction-time modes: commit a keyboard key's text, commit keyword
 * text, or log a click and navigate from the guide main screen to the battle mode guide. target is
 * stored as Object and cast per mode, so a mismatched pairing fails only when the view is clicked.
 */
package app.keyboard2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.analytics.AnalyticsLogger;
import app.analytics.TranslatorAnalytics;
import app.log.Logger;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment;

public final class GuideMenuClickHandler implements View.OnClickListener {
    /**
     * 0: KeyboardKeyHolder, 1: KeywordKeyboardHolder, any other value: GuideMainFragment.
     */
    public final int mode;
    public final Object target;

    public GuideMenuClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KeyboardKeyHolder owner = (KeyboardKeyHolder) target;
                KeyboardKeyHolder.commitButtonText(owner, view);
                break;
            }
            case 1: {
                KeywordKeyboardHolder owner = (KeywordKeyboardHolder) target;
                KeywordKeyboardHolder.commitText(owner, view);
                break;
            }
            default: {
                GuideMainFragment owner = (GuideMainFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                TranslatorAnalytics tracker = owner.getTracker();
                // Both analytics calls run before navigate, so the click is already recorded if
                // navigation throws.
                AnalyticsLogger.logEvent("Screen", "Guide Battle Mode", tracker.getAnalytics(), "Click");
                tracker.logAnalytics.logMessage("Click.Screen", "Guide Battle Mode", android.util.Log.DEBUG, -1);
                NavHostFragment.findNavController(owner).navigate(R.id.action_guideMainFragment_to_guideBattleModeFragment);
                break;
            }
        }
    }
}
