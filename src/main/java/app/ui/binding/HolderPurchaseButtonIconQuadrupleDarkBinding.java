/*
 * Wraps the holder_purchase_button_icon_quadruple_dark layout after bind confirms ten children: a
 * cost text, an info image, and four pairs of a ScanImageView and a plain View in left, middle
 * left, middle right and right positions. The binding keeps only the four plain Views with the
 * root ConstraintLayout. Both inflate overloads route through bind, whose checks end in a
 * NullPointerException naming the first absent child.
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

public final class HolderPurchaseButtonIconQuadrupleDarkBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * The four View fields are positional. Each comes from the id of the same name, from leftView
   * through rightView.
   */
  public final View leftView;

  public final View middleLeftView;

  public final View middleRightView;

  public final View rightView;

  /**
   * Arguments are taken in left-to-right order. Because all four share the View type, swapping two
   * would compile and bind a view to the wrong position field.
   */
  public HolderPurchaseButtonIconQuadrupleDarkBinding(ConstraintLayout rootView,
      View leftView, View middleLeftView, View middleRightView,
      View rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.middleLeftView = middleLeftView;
    this.middleRightView = middleRightView;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderPurchaseButtonIconQuadrupleDarkBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPurchaseButtonIconQuadrupleDarkBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the layout root is returned. The later addView needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_quadruple_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderPurchaseButtonIconQuadrupleDarkBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups alternate image then plain view for each position, left to right. For example, if
    // both middleLeftImageView and rightView are absent, middleLeftImageView is reported because
    // it comes first.
    missingId: {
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

      id = R.id.leftView;
      // Plain View lookups take no cast, so any view type under that id is accepted.
      View leftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.middleLeftImageView;
      ScanImageView middleLeftImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLeftImageView == null) {
        break missingId;
      }

      id = R.id.middleLeftView;
      View middleLeftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLeftView == null) {
        break missingId;
      }

      id = R.id.middleRightImageView;
      ScanImageView middleRightImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleRightImageView == null) {
        break missingId;
      }

      id = R.id.middleRightView;
      View middleRightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleRightView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Only the four position views are handed on. The cost text, info image and image views were
      // checked and then dropped.
      return new HolderPurchaseButtonIconQuadrupleDarkBinding((ConstraintLayout) rootView, leftView,
          middleLeftView, middleRightView, rightView);
    }
    // Reached only after a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
