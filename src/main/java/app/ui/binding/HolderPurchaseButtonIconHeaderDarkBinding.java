/*
 * Wraps the holder_purchase_button_icon_header_dark layout after bind confirms seven children: two
 * MaterialTextViews, an AppCompatImageView, three ScanImageViews and a plain View with id view. Of
 * these, the binding keeps only that plain View beside the root ConstraintLayout. Both inflate
 * overloads end in bind, and the first absent child in check order is reported through a
 * NullPointerException with its resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

public final class HolderPurchaseButtonIconHeaderDarkBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The child with id view, the only looked-up child this binding retains.
   */
  public final View view;

  public HolderPurchaseButtonIconHeaderDarkBinding(ConstraintLayout rootView,
      View view) {
    this.rootView = rootView;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderPurchaseButtonIconHeaderDarkBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPurchaseButtonIconHeaderDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so the layout root is returned. parent, if given, only shapes the
    // root's layout params.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_header_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderPurchaseButtonIconHeaderDarkBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Order fixes the reported id. When adsTextView and view are both absent, adsTextView is named
    // because it is checked first.
    missingId: {
      id = R.id.adsTextView;
      MaterialTextView adsTextView =
          (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adsTextView == null) {
        break missingId;
      }

      id = R.id.costTextView;
      MaterialTextView costTextView =
          (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImageView =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ScanImageView leftImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.middleImageView;
      ScanImageView middleImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleImageView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.view;
      // There is no cast here because the field is a plain View, so any view type under this id
      // satisfies it.
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The six other children have to exist but are not passed on.
      return new HolderPurchaseButtonIconHeaderDarkBinding((ConstraintLayout) rootView, view);
    }
    // id holds the failed lookup, and getResourceName turns it into the package:id/name text of
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
