/*
 * Holder-side counterpart of PurchaseConfirmClick. It shows a dialog with the title and message
 * given at construction, picks HolderPurchaseClick or HolderInfoClick for the positive button, and
 * wraps that choice in ConfirmationDialogOkClick so it runs with the clicked view's context.
 */
package app.shop;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.lornetec.pocketquest.R;

import kotlin.jvm.functions.Function1;

import com.android.billingclient.api.ProductDetails;

import app.util3.CommonUtils;

import app.util.AppUtils;

public final class PurchaseDialogClick implements View.OnClickListener {
  public final boolean isCost;
  public final boolean isFree;
  public final String title;
  public final String message;
  public final ShopItemAdapter.SingleItemHolder owner;
  public final String cost;
  public final ProductDetails purchase;

  public PurchaseDialogClick(boolean isCost, boolean isFree, String title, String message, ShopItemAdapter.SingleItemHolder owner, String cost, ProductDetails purchase) {
    this.isCost = isCost;
    this.isFree = isFree;
    this.title = title;
    this.message = message;
    this.owner = owner;
    this.cost = cost;
    this.purchase = purchase;
  }

  @Override
  public final void onClick(View view) {
    boolean isCost = this.isCost;
    boolean isFree = this.isFree;
    String title = this.title;
    String message = this.message;
    ShopItemAdapter.SingleItemHolder singleItemHolder = this.owner;
    String cost = this.cost;
    ProductDetails product = this.purchase;
    AppUtils.checkParameterNotNull(title, "$title");
    AppUtils.checkParameterNotNull(message, "$message");
    AppUtils.checkParameterNotNull(singleItemHolder, "this$0");
    AppUtils.checkParameterNotNull(cost, "$cost");
    // Buying is offered only when isCost and isFree are both false; if either is true,
    // HolderInfoClick shows the cost instead. For example, isCost=true and isFree=false gives the
    // info action with an OK button.
    Function1 listener = !isCost && !isFree ? new HolderPurchaseClick(singleItemHolder, product) : new HolderInfoClick(singleItemHolder, cost);
    // This repeats the listener test, so the label and the action must change together.
    int buttonRes = !isCost && !isFree ? R.string.purchase_buy : android.R.string.ok;
    AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
    builder.setTitle(title);
    builder.setMessage(message);
    builder.setPositiveButton(buttonRes, new ConfirmationDialogOkClick(listener, view));
    builder.setNegativeButton(R.string.cancel, null);
    CommonUtils.showDialog(builder);
  }
}
