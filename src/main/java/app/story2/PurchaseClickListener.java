/*
 * Click listener that picks its work from kind. Kind 1 commits text through a keyword keyboard
 * holder, and kind 0 passes the clicked view to a Function1. Every other kind resolves the dark
 * button background color and asks the purchase form's view model to load it. The target object
 * must be of the type its kind expects.
 */
package app.story2;

import android.view.View;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import app.keyboard2.KeywordKeyboardHolder;
import app.purchase3.PurchaseButtonFormViewModel;
import app.util3.CommonUtils;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

public final class PurchaseClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    @Override
    public final void onClick(View view) {
        Object obj = this.target;
        // Kinds 0 and 1 return at once; only the default branch uses the purchase fragment.
        switch (this.kind) {
            case 1:
                KeywordKeyboardHolder.commitText((KeywordKeyboardHolder) obj, view);
                return;
            case 0:
                ((Function1) obj).invoke(view);
                return;
            default:
                PurchaseButtonFormFragment purchaseButtonFormFragment = (PurchaseButtonFormFragment) obj;
                // The dark button background color is wrapped in a Ref.ObjectRef and handed to the
                // view model's loadColorBackgroundButton.
                Ref.ObjectRef<Integer> cancelFlag = new Ref.ObjectRef<>();
                // requireContext throws IllegalStateException when the fragment has no context, so
                // this branch needs the fragment to be attached at click time.
                cancelFlag.element = CommonUtils.getColorCompat(purchaseButtonFormFragment.requireContext(), R.color.buttonBackgroundDark);
                ((PurchaseButtonFormViewModel) purchaseButtonFormFragment.getViewModel()).loadColorBackgroundButton(cancelFlag);
                return;
        }
    }

    public PurchaseClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }
}
