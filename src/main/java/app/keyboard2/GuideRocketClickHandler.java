/*
 * Click listener with five construction-time modes over a loosely typed target. It can page the
 * keyboard service's view pager to item 1, commit keyword text, log and navigate to the rocket
 * guide, give an orange shadow colour to the purchase form view model, or launch another installed
 * app by package name. The launch branch checks that a launch intent exists and that an activity
 * resolves it. It shows an error toast when either check fails and resets the scan state only
 * after a successful start.
 */
package app.keyboard2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;
import app.analytics.AnalyticsLogger;
import app.analytics.TranslatorAnalytics;
import app.log.Logger;
import app.util3.CommonUtils;
import app.util.AppUtils;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import java.util.Collection;

import app.scan.ScanClickState;
import kotlin.jvm.internal.Ref;
import app.purchase3.PurchaseButtonFormViewModel;

public final class GuideRocketClickHandler implements View.OnClickListener {
    public final int mode;
    /**
     * 0: KeyboardKeyHolder, 1: KeywordKeyboardHolder, 2: GuideMainFragment, 3:
     * PurchaseButtonFormFragment, any other value: ScanClickState.
     */
    public final Object target;

    public GuideRocketClickHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                KeyboardKeyHolder owner = (KeyboardKeyHolder) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                // Moves the service-level pager to index 1; unlike the other key branches, nothing
                // is committed to the editor here.
                owner.service.getBinding().viewPager.setCurrentItem(1);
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
                AnalyticsLogger.logEvent("Screen", "Guide Rocket", tracker.getAnalytics(), "Click");
                tracker.logAnalytics.logMessage("Click.Screen", "Guide Rocket", android.util.Log.DEBUG, -1);
                NavHostFragment.findNavController(owner).navigate(R.id.action_guideMainFragment_to_guideRocketFragment);
                break;
            }
            case 3: {
                PurchaseButtonFormFragment owner = (PurchaseButtonFormFragment) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                Ref.ObjectRef<Integer> loadingState = new Ref.ObjectRef<>();
                // Same flow as the other purchase branches, with the orange shadow colour.
                loadingState.element = CommonUtils.getColorCompat(owner.requireContext(), R.color.buttonBackgroundShadowOrange);
                ((PurchaseButtonFormViewModel) owner.getViewModel()).loadColorStrokeButton(loadingState);
                break;
            }
            default: {
                ScanClickState owner = (ScanClickState) target;
                AppUtils.checkParameterNotNull(owner, "this$0");
                Context context = view.getContext();
                AppUtils.checkNotNullWithPrefix(context, "it.context");
                // getLaunchIntentForPackage returns null when the package is not installed or has
                // no launcher entry, which sends control straight to the error toast below.
                Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.nianticlabs.pokemongo");
                if (intent != null) {
                    // An empty result means nothing can handle the launch.
                    Collection activities = context.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                    AppUtils.checkNotNullWithPrefix(activities, "packageManager.queryInte\u2026nager.MATCH_DEFAULT_ONLY)");
                    if (!activities.isEmpty()) {
                        context.startActivity(intent);
                    } else {
                        // Clearing intent lets the single null check below handle both a missing
                        // package and an intent that nothing resolves.
                        intent = null;
                    }
                }
                if (intent == null) {
                    // Duration 1 is Toast.LENGTH_LONG; the scan state is left untouched on this
                    // path.
                    Toast.makeText(view.getContext(), R.string.main_open_market_error_message, 1).show();
                    break;
                }
                // Reached only after startActivity has returned, so a failed lookup keeps the
                // state as it was.
                owner.getState().reset();
                break;
            }
        }
    }
}
