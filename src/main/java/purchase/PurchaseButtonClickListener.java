/*
 * Handles a click on the purchase button form by asking its view model to load the light accent
 * color for the accent button.
 */
package purchase;

import android.view.View;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import app.util3.CommonUtils;

import kotlin.jvm.internal.Ref;

import app.purchase3.PurchaseButtonFormViewModel;

public final class PurchaseButtonClickListener implements View.OnClickListener {
   public final PurchaseButtonFormFragment fragment;

   @Override
   public final void onClick(View view) {
      PurchaseButtonFormFragment fragment = this.fragment;
      // Ref.ObjectRef is a mutable holder; the color goes into its element field before the call.
      Ref.ObjectRef<Integer> accentColor = new Ref.ObjectRef<>();
      // The light accent color is resolved again on every click and passed to
      // loadColorAccentButton inside a new Ref.ObjectRef.
      accentColor.element = CommonUtils.getColorCompat(fragment.requireContext(), R.color.colorAccentThemeLight);
      ((PurchaseButtonFormViewModel)fragment.getViewModel()).loadColorAccentButton(accentColor);
   }

   public PurchaseButtonClickListener(PurchaseButtonFormFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
