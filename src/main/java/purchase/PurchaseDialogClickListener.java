/*
 * Handles a click on a product by showing a confirmation dialog with the product's title and
 * details. When the product is neither owned nor unavailable, the positive button reads
 * purchase_buy and runs a PurchaseAction built from the fragment, product details and billing
 * client. Otherwise it reads OK and runs EmptyCallbacks.INSTANCE.
 */
package purchase;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment;

import app.alert.RocketDialogClickListener;

import app.util3.CommonUtils;

public final class PurchaseDialogClickListener implements View.OnClickListener {
   public final boolean alreadyOwned;
   public final boolean unavailable;
   public final String title;
   public final String details;
   public final PurchaseMainFragment fragment;
   public final com.android.billingclient.api.ProductDetails productDetails;
   public final com.android.billingclient.api.BillingClient billingClient;

   @Override
   public final void onClick(View view) {
      boolean alreadyOwned = this.alreadyOwned;
      boolean unavailable = this.unavailable;
      String title = this.title;
      String details = this.details;
      PurchaseMainFragment fragment = this.fragment;
      com.android.billingclient.api.ProductDetails productDetails = this.productDetails;
      com.android.billingclient.api.BillingClient billingClient = this.billingClient;
      // The positive button buys only when the product can still be purchased
      kotlin.jvm.functions.Function1 action;
      if (!alreadyOwned && !unavailable) {
         action = new PurchaseAction(fragment, productDetails, billingClient);
      } else {
         action = EmptyCallbacks.INSTANCE;
      }

      int buttonText;
      // This repeats the test above to pick the label, so the buy label always goes with the
      // purchase action and OK with the empty one.
      if (!alreadyOwned && !unavailable) {
         buttonText = R.string.purchase_buy;
      } else {
         buttonText = android.R.string.ok;
      }

      // The dialog takes its context from the clicked view, not from the fragment.
      AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
      builder.setTitle(title);
      builder.setMessage(details);
      builder.setPositiveButton(buttonText, new RocketDialogClickListener(action, view, 1));
      // With a null listener, Cancel simply dismisses the dialog.
      builder.setNegativeButton(R.string.cancel, null);
      CommonUtils.showDialog(builder);
   }

   /**
    * Every value is fixed here, and each click rebuilds the dialog from these captured fields.
    */
   public PurchaseDialogClickListener(boolean alreadyOwned, boolean unavailable, String title, String details, PurchaseMainFragment fragment, com.android.billingclient.api.ProductDetails productDetails, com.android.billingclient.api.BillingClient billingClient) {
      super();
      this.alreadyOwned = alreadyOwned;
      this.unavailable = unavailable;
      this.title = title;
      this.details = details;
      this.fragment = fragment;
      this.productDetails = productDetails;
      this.billingClient = billingClient;
   }
}
