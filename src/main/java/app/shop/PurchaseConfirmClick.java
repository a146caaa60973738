/*
 * Opens a confirmation dialog for a shop item and decides what its positive button will do: buy
 * the product through PurchaseClick, or show the cost through InfoClick. The chosen callback is
 * wrapped in ConfirmationDialogClick, which runs it with the clicked view's context. The message
 * is a fixed string resource, while the title comes from construction.
 */
package app.shop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.ProductDetails;

import app.util3.CommonUtils;

import app.util.AppUtils;

public final class PurchaseConfirmClick implements View.OnClickListener {
  public final boolean isFree;
  public final boolean isOwned;
  public final String title;
  public final ShopItemAdapter owner;
  public final String cost;
  public final ProductDetails purchase;

  public PurchaseConfirmClick(boolean isFree, boolean isOwned, String title, ShopItemAdapter owner, String cost, ProductDetails purchase) {
    this.isFree = isFree;
    this.isOwned = isOwned;
    this.title = title;
    this.owner = owner;
    this.cost = cost;
    this.purchase = purchase;
  }

  @Override
  public final void onClick(View view) {
    boolean isFree = this.isFree;
    boolean isOwned = this.isOwned;
    String title = this.title;
    ShopItemAdapter shopItemAdapter = this.owner;
    String cost = this.cost;
    ProductDetails product = this.purchase;
    AppUtils.checkParameterNotNull(shopItemAdapter, "this$0");
    AppUtils.checkParameterNotNull(cost, "$cost");
    // Buying is offered only when the item is neither free nor owned. For example, isFree=false
    // and isOwned=true gives InfoClick and an OK button instead of the buy label.
    Function1 listener = !isFree && !isOwned ? new PurchaseClick(shopItemAdapter, product) : new InfoClick(shopItemAdapter, cost);
    // The label uses the same test as the listener, so a change to one must be made to the other
    // or the button text will not match its action.
    int buttonRes = !isFree && !isOwned ? R.string.purchase_buy : android.R.string.ok;
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setTitle(title);
    builder.setMessage(R.string.purchase_content_icon_main_description);
    builder.setPositiveButton(buttonRes, new ConfirmationDialogClick(listener, view));
    // A null listener on Cancel means the button only dismisses the dialog.
    builder.setNegativeButton(R.string.cancel, null);
    CommonUtils.showDialog(builder);
  }
}
