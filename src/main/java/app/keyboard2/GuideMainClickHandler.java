/*
 * Click listener whose construction-time mode selects one of four actions on a loosely typed
 * target. The actions are committing a key's text, logging and navigating from the guide main
 * screen to the keyboard guide, handing a dark shadow colour to the purchase form view model, or
 * opening release pages and resetting scan state. Each branch casts target to the type it needs,
 * so mode and target must be paired correctly when the listener is created.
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

import app.release.ReleaseUtils;
import app.scan.ScanCompleteClickState;
import kotlin.jvm.internal.Ref;
import app.purchase3.PurchaseButtonFormViewModel;

public final class GuideMainClickHandler implements View.OnClickListener {
    /**
     * 0: KeyboardKeyHolder, 1: GuideMainFragment, 2: PurchaseButtonFormFragment, any other value:
     * ScanCompleteClickState.
     */
    public final int mode;
    public final Object target;

    public GuideMainClickHandler(Object target, int mode) {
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
                GuideMainFragment owner = (GuideMainFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                TranslatorAnalytics tracker = owner.getTracker();
                // The click is recorded twice before navigation: once through AnalyticsLogger and
                // once as a debug-level message under the key Click.Screen.
                AnalyticsLogger.logEvent("Screen", "Guide Main", tracker.getAnalytics(), "Click");
                tracker.logAnalytics.logMessage("Click.Screen", "Guide Main", android.util.Log.DEBUG, -1);
                NavHostFragment.findNavController(owner).navigate(R.id.action_guideMainFragment_to_guideKeyboardFragment);
                break;
            }
            case 2: {
                PurchaseButtonFormFragment owner = (PurchaseButtonFormFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                // The colour is resolved for the fragment's context and wrapped in a
                // Ref.ObjectRef, the holder type that loadColorStrokeButton takes.
                Ref.ObjectRef<Integer> loadingState = new Ref.ObjectRef<>();
                loadingState.element = CommonUtils.getColorCompat(owner.requireContext(), R.color.buttonBackgroundShadowDark);
                ((PurchaseButtonFormViewModel) owner.getViewModel()).loadColorStrokeButton(loadingState);
                break;
            }
            default: {
                ScanCompleteClickState owner = (ScanCompleteClickState) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                // The release list is read and opened before reset() is called on the same state.
                ReleaseUtils.openReleases(owner.getState().getReleaseRepositoryList());
                owner.getState().reset();
                break;
            }
        }
    }
}
