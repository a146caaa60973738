/*
 * Routes a tap on a shop item to one of three ShopItemAdapter callbacks, chosen by two flags fixed
 * at construction. The icon callback is checked first, then the cost info, and a purchase runs
 * only if neither flag is set.
 */
package app.shop;

import android.view.View;

import app.icon.ButtonColorStyle;

import com.android.billingclient.api.ProductDetails;

import app.util.AppUtils;

public final class IconCostClick implements View.OnClickListener {
  public final boolean useIcon;
  public final ShopItemAdapter owner;
  public final ButtonColorStyle icon;
  public final boolean useCost;
  public final String cost;
  public final ProductDetails purchase;

  public IconCostClick(boolean useIcon, ShopItemAdapter owner, ButtonColorStyle icon, boolean useCost, String cost, ProductDetails purchase) {
    this.useIcon = useIcon;
    this.owner = owner;
    this.icon = icon;
    this.useCost = useCost;
    this.cost = cost;
    this.purchase = purchase;
  }

  @Override
  public final void onClick(View view) {
    boolean useIcon = this.useIcon;
    ShopItemAdapter shopItemAdapter = this.owner;
    ButtonColorStyle buttonColorStyle = this.icon;
    boolean useCost = this.useCost;
    String cost = this.cost;
    ProductDetails product = this.purchase;
    AppUtils.checkParameterNotNull(shopItemAdapter, "this$0");
    AppUtils.checkParameterNotNull(buttonColorStyle, "$icon");
    AppUtils.checkParameterNotNull(cost, "$cost");
    // Order matters: useIcon wins even when useCost is also true. For example, useIcon=true and
    // useCost=true sends the icon to onIconClick and never shows the cost.
    if (useIcon) {
      shopItemAdapter.onIconClick.invoke(buttonColorStyle);
      return;
    }
    if (useCost) {
      shopItemAdapter.onInfoClick.invoke(cost);
      return;
    }
    // Only when both flags are false do the product and the adapter's billing client, read through
    // getBillingClient at click time, go to onPurchaseClick.
    shopItemAdapter.onPurchaseClick.invoke(product, shopItemAdapter.getBillingClient());
  }
}
