/*
 * Wraps holder_purchase_button_icon_two_dark, a ConstraintLayout layout with a left and a right
 * side, each made of a cost text, an image, an info image and a plain view. bind checks all eight
 * children, left side first, and returns a binding holding only leftView and rightView. inflate
 * creates the tree and calls bind, so both paths share the same checks and throw the same
 * exception when a child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PurchaseButtonIconTwoDarkBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout once all lookups succeed.
   */
  public final ConstraintLayout rootView;

  /**
   * leftView and rightView are plain Views, taken without a cast, and are the only children the
   * binding keeps.
   */
  public final View leftView;

  public final View rightView;

  public PurchaseButtonIconTwoDarkBinding(ConstraintLayout rootView,
      View leftView, View rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchaseButtonIconTwoDarkBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and without attachment.
    return inflate(inflater, null, false);
  }

  public static PurchaseButtonIconTwoDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation is always unattached. The root is attached by addView only when asked, and a null
    // parent then fails.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_two_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseButtonIconTwoDarkBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Typed lookups also check the class. A view with the right id but another type throws
      // ClassCastException here rather than being reported as missing.
      id = R.id.leftCostTextView;
      MaterialTextView leftCostTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (leftCostTextView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ScanImageView leftImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftInfoImageView;
      AppCompatImageView leftInfoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftInfoImageView == null) {
        break missingId;
      }

      id = R.id.leftView;
      // This is the last left-side check. The right-side checks that follow mirror the left side
      // in the same order.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightCostTextView;
      MaterialTextView rightCostTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (rightCostTextView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightInfoImageView;
      AppCompatImageView rightInfoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightInfoImageView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The six image and text lookups serve only as presence and type checks and are not passed
      // on.
      return new PurchaseButtonIconTwoDarkBinding((ConstraintLayout) rootView, leftView, rightView);
    }
    // Example: if rightCostTextView is absent, all four left-side checks pass, id equals
    // R.id.rightCostTextView, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
