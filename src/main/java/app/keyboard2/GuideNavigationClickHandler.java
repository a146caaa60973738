/*
 * Click listener with four construction-time modes: commit a keyboard key's text, commit keyword
 * text, log a click and navigate to the quests guide, or hand a light shadow colour to the
 * purchase form view model. The purchase branch matches those in GuideMainClickHandler and
 * GuideRocketClickHandler and differs only in the colour resource.
 */
package app.keyboard2;

import android.view.View;

import androidx.navigation.fragment.NavHostFragment;
import app.analytics.AnalyticsLogger;
import app.analytics.TranslatorAnalytics;
import app.log.Logger;
import app.util3.CommonUtils;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import kotlin.jvm.internal.Ref;
import app.purchase3.PurchaseButtonFormViewModel;

public final class GuideNavigationClickHandler implements View.OnClickListener {
    /**
     * 0: KeyboardKeyHolder, 1: KeywordKeyboardHolder, 2: GuideMainFragment, any other value:
     * PurchaseButtonFormFragment; the cast throws ClassCastException if target is of another type.
     */
    public final int mode;
    public final Object target;

    public GuideNavigationClickHandler(Object target, int mode) {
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
            case 2: {
                GuideMainFragment owner = (GuideMainFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                TranslatorAnalytics tracker = owner.getTracker();
                // Logged through AnalyticsLogger and as a debug message keyed Click.Screen; then
                // the nav controller found from the fragment runs the quests action.
                AnalyticsLogger.logEvent("Screen", "Guide Quests", tracker.getAnalytics(), "Click");
                tracker.logAnalytics.logMessage("Click.Screen", "Guide Quests", android.util.Log.DEBUG, -1);
                NavHostFragment.findNavController(owner).navigate(R.id.action_guideMainFragment_to_guideQuestsFragment);
                break;
            }
            default: {
                PurchaseButtonFormFragment owner = (PurchaseButtonFormFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                Ref.ObjectRef<Integer> loadingState = new Ref.ObjectRef<>();
                // requireContext throws IllegalStateException if the fragment is not attached when
                // the click arrives.
                loadingState.element = CommonUtils.getColorCompat(owner.requireContext(), R.color.buttonBackgroundShadowLight);
                ((PurchaseButtonFormViewModel) owner.getViewModel()).loadColorStrokeButton(loadingState);
                break;
            }
        }
    }
}
