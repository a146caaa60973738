/*
 * Reapplies the tint of the fragment's flying layout whenever the observed value changes; the
 * value itself is ignored.
 */
package purchase;

import androidx.lifecycle.Observer;

import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment;
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout;

public final class FlyingLayoutObserver implements Observer {
   public final PurchaseButtonFormFragment fragment;

   @Override
   public final void onChanged(Object value) {
      PurchaseButtonFormFragment fragment = this.fragment;
      FlyingLayout flyingLayout = fragment.getFlyingLayout();
      // When getFlyingLayout returns null, the change is dropped without effect.
      if (flyingLayout != null) {
         flyingLayout.applyTint();
      }

   }

   public FlyingLayoutObserver(PurchaseButtonFormFragment fragment) {
      super();
      this.fragment = fragment;
   }
}
