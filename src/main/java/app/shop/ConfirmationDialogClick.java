/*
 * Click handler for a dialog button that passes the context of the view captured at construction
 * to the stored one-argument callback. The dialog and the button index are ignored.
 */
package app.shop;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import kotlin.jvm.functions.Function1;

import app.util.AppUtils;

public final class ConfirmationDialogClick implements DialogInterface.OnClickListener {
  public final Function1 listener;
  public final View view;

  public ConfirmationDialogClick(Function1 listener, View view) {
    this.listener = listener;
    this.view = view;
  }

  @Override
  public final void onClick(DialogInterface dialogInterface, int which) {
    Function1 listener = this.listener;
    View view = this.view;
    AppUtils.checkParameterNotNull(listener, "$confirmationListener");
    Context context = view.getContext();
    AppUtils.checkNotNullWithPrefix(context, "it.context");
    // The callback's return value is discarded. PurchaseConfirmClick builds this handler with
    // either a PurchaseClick or an InfoClick, so this call either starts the purchase or shows the
    // cost.
    listener.invoke(context);
  }
}
