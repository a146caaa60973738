/*
 * Shared click handler whose kind, fixed at construction, picks one of three actions and decides
 * how This is cast. Kind 0 dismisses and forgets the delegate's snackbar, then launches a
 * coroutine on the default dispatcher that rechecks permissions with true. Kind 1 resolves the
 * light button background colour and hands it to the purchase form's view model. Any other kind
 * treats This as an ActiveBattleMode, vibrates and advances its view.
 */
package app.screenshot.listeners;

import android.content.Context;
import android.view.View;

import app.animation.ViewAnimationsKt;
import app.obsalix.VibrationUtilsKt;
import app.overlay.CanDrawOverlaysViewModel;
import app.overlay.CheckPermissionsContinuation;
import app.purchase3.PurchaseButtonFormViewModel;
import kotlin.jvm.internal.Ref;
import app.util3.CommonUtils;
import app.util.AppUtils;

import battlemode.ActiveBattleMode;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;
import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlinx.coroutines.Dispatchers;

import java.util.Objects;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Its runtime type must match kind; a mismatch throws ClassCastException in onClick.
     */
    public final Object This;

    public ViewClickListener(Object obj, int i) {
        this.kind = i;
        this.This = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ScreenshotPermissionDelegate this$0 = (ScreenshotPermissionDelegate) this.This;
                AppUtils.checkParameterNotNull(this$0, "this$0");
                BaseTransientBottomBar snackbar = this$0.getSnackbar();
                if (snackbar != null) {
                    snackbar.dismiss();
                }
                // Cleared even when no snackbar was set, so the delegate never keeps a reference
                // to a dismissed bar.
                this$0.setSnackbar(null);
                CanDrawOverlaysViewModel viewModel = this$0.getViewModel();
                Objects.requireNonNull(viewModel);
                // Unlike the dialog listeners, which pass false, this recheck passes true.
                ViewAnimationsKt.launchDefault(viewModel, Dispatchers.getDefault(), new CheckPermissionsContinuation(viewModel, true, null));
                return;
            }
            // Kind 1 reads the light button colour and passes it to the view model inside a
            // Ref.ObjectRef holder.
            case 1: {
                PurchaseButtonFormFragment this$02 = (PurchaseButtonFormFragment) this.This;
                int kind2 = PurchaseButtonFormFragment.DEFAULT_FLAG;
                AppUtils.checkParameterNotNull(this$02, "this$0");
                Ref.ObjectRef ref$IntRef = new Ref.ObjectRef<>();
                ref$IntRef.element = CommonUtils.getColorCompat(this$02.requireContext(), R.color.buttonBackgroundLight);
                ((PurchaseButtonFormViewModel) this$02.getViewModel()).loadColorBackgroundButton(ref$IntRef);
                return;
            }
            default: {
                // Every kind other than 0 and 1 lands here, so any other value must come with an
                // ActiveBattleMode.
                ActiveBattleMode activeBattleModeBinding = (ActiveBattleMode) this.This;
                AppUtils.checkParameterNotNull(activeBattleModeBinding, "this$0");
                View modeView = activeBattleModeBinding.getView();
                AppUtils.checkParameterNotNull(modeView, "<this>");
                Context context = modeView.getContext();
                AppUtils.checkNotNullWithPrefix(context, "context");
                VibrationUtilsKt.vibrate(context, 1L);
                activeBattleModeBinding.getView().next();
                return;
            }
        }
    }
}
