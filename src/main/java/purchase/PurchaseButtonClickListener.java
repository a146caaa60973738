package purchase;

import android.view.View;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;

import app.util3.CommonUtils;

import vi.x;

import app.purchase3.PurchaseButtonFormViewModel;

public final class PurchaseButtonClickListener implements View.OnClickListener {
   public final PurchaseButtonFormFragment fragment;

   @Override
   public final void onClick(View view) {
      PurchaseButtonFormFragment fragment = this.fragment;
      x<Integer> accentColor = new x<>();
      // The light accent color is resolved again on every click and passed to
      // loadColorAccentButton inside a new x instance.
      accentColor.a = CommonUtils.getColorCompat(fragment.i0(), R.color.colorAccentThemeLight);
      ((PurchaseButtonFormViewModel)fragment.getViewModel()).loadColorAccentButton(accentColor);
   }

   public PurchaseButtonClickListener(PurchaseButtonFormFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
