/*
 * Click handler for a SingleItemHolder item that either shows cost information or starts a
 * purchase, chosen by the showCost flag fixed at construction. Both paths call back into the
 * holder's adapter.
 */
package app.shop;

import android.view.View;

import com.android.billingclient.api.ProductDetails;

import app.util.AppUtils;

public final class PurchaseCostClick implements View.OnClickListener {
  public final boolean showCost;
  public final ShopItemAdapter.SingleItemHolder owner;
  public final String cost;
  public final ProductDetails purchase;

  public PurchaseCostClick(boolean showCost, ShopItemAdapter.SingleItemHolder owner, String cost, ProductDetails purchase) {
    this.showCost = showCost;
    this.owner = owner;
    this.cost = cost;
    this.purchase = purchase;
  }

  @Override
  public final void onClick(View view) {
    boolean showCost = this.showCost;
    ShopItemAdapter.SingleItemHolder singleItemHolder = this.owner;
    String cost = this.cost;
    ProductDetails product = this.purchase;
    AppUtils.checkParameterNotNull(singleItemHolder, "this$0");
    AppUtils.checkParameterNotNull(cost, "$cost");
    if (showCost) {
      singleItemHolder.adapter.onInfoClick.invoke(cost);
      return;
    }
    ShopItemAdapter adapter = singleItemHolder.adapter;
    // The purchase path hands the product and the adapter's billing client, fetched at click time,
    // to onPurchaseClick. Only the holder and the cost are checked beforehand.
    adapter.onPurchaseClick.invoke(product, adapter.getBillingClient());
  }
}
