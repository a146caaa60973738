/*
 * Handles a click on a purchasable item. It either starts a billing purchase through the
 * fragment's purchase view model, or shows the cost text in a snackbar when the product is already
 * owned or unavailable.
 */
package purchase;

import android.view.View;

import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment;

import callbacks.SnackbarCallback;

import app.util.AppUtils;

public final class PurchaseClickListener implements View.OnClickListener {
   public final boolean alreadyOwned;
   public final boolean unavailable;
   public final PurchaseMainFragment fragment;
   public final String cost;
   public final com.android.billingclient.api.ProductDetails productDetails;
   public final com.android.billingclient.api.BillingClient billingClient;

   @Override
   public final void onClick(View view) {
      boolean alreadyOwned = this.alreadyOwned;
      boolean unavailable = this.unavailable;
      PurchaseMainFragment fragment = this.fragment;
      String cost = this.cost;
      com.android.billingclient.api.ProductDetails productDetails = this.productDetails;
      com.android.billingclient.api.BillingClient billingClient = this.billingClient;
      // Both flags were captured at construction, so a later change in ownership or availability
      // is not seen by this listener.
      if (!alreadyOwned && !unavailable) {
         // requireActivity throws IllegalStateException if the fragment is no longer attached when
         // the click arrives.
         fragment.getPurchaseViewModel().buy(fragment.requireActivity(), productDetails, billingClient);
      } else {
         AppUtils.showFragmentSnackbar(fragment, cost, null, SnackbarCallback.INSTANCE);
      }

   }

   public PurchaseClickListener(boolean alreadyOwned, boolean unavailable, PurchaseMainFragment fragment, String cost, com.android.billingclient.api.ProductDetails productDetails, com.android.billingclient.api.BillingClient billingClient) {
      super();
      this.alreadyOwned = alreadyOwned;
      this.unavailable = unavailable;
      this.fragment = fragment;
      this.cost = cost;
      this.productDetails = productDetails;
      this.billingClient = billingClient;
   }
}
