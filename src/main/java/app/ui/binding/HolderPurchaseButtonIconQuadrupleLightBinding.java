/*
 * Wraps the holder_purchase_button_icon_quadruple_light layout and exposes every child that bind
 * checks: a cost text, an info image, and for each of four positions, left through right, a
 * ScanImageView with its plain View. bind finds all ten by id and builds the binding only if each
 * is present. Otherwise it throws a NullPointerException naming the first absent one. Both inflate
 * overloads end in bind.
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

public final class HolderPurchaseButtonIconQuadrupleLightBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Image and text fields drop the View suffix of their ids: costText comes from costTextView,
   * infoImage from infoImageView, leftImage from leftImageView, and so on.
   */
  public final MaterialTextView costText;

  public final AppCompatImageView infoImage;

  public final ScanImageView leftImage;

  public final View leftView;

  public final ScanImageView middleLeftImage;

  public final View middleLeftView;

  public final ScanImageView middleRightImage;

  public final View middleRightView;

  public final ScanImageView rightImage;

  public final View rightView;

  /**
   * Takes eleven views whose order must match the call in bind. Same-typed neighbours such as
   * leftImage and middleLeftImage would swap silently if reordered.
   */
  public HolderPurchaseButtonIconQuadrupleLightBinding(ConstraintLayout rootView,
      MaterialTextView costText, AppCompatImageView infoImage,
      ScanImageView leftImage, View leftView,
      ScanImageView middleLeftImage, View middleLeftView,
      ScanImageView middleRightImage, View middleRightView,
      ScanImageView rightImage, View rightView) {
    this.rootView = rootView;
    this.costText = costText;
    this.infoImage = infoImage;
    this.leftImage = leftImage;
    this.leftView = leftView;
    this.middleLeftImage = middleLeftImage;
    this.middleLeftView = middleLeftView;
    this.middleRightImage = middleRightImage;
    this.middleRightView = middleRightView;
    this.rightImage = rightImage;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderPurchaseButtonIconQuadrupleLightBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPurchaseButtonIconQuadrupleLightBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToParent is false for inflate, so the layout root is returned. parent only supplies
    // layout params, and the addView below needs it to be non-null.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_quadruple_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderPurchaseButtonIconQuadrupleLightBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // The order is cost, info, then each position's image before its view, left to right. The
    // first absent id in that order is the one reported, so leftView would be named over
    // rightImageView.
    missingId: {
      id = R.id.costTextView;
      MaterialTextView costText =
          (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImage =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ScanImageView leftImage =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftView;
      // Plain View lookups are uncast, so any view type under this id is accepted.
      View leftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.middleLeftImageView;
      ScanImageView middleLeftImage =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLeftImage == null) {
        break missingId;
      }

      id = R.id.middleLeftView;
      View middleLeftView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleLeftView == null) {
        break missingId;
      }

      id = R.id.middleRightImageView;
      ScanImageView middleRightImage =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleRightImage == null) {
        break missingId;
      }

      id = R.id.middleRightView;
      View middleRightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (middleRightView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImage =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root. All ten found children are passed in
      // constructor order.
      return new HolderPurchaseButtonIconQuadrupleLightBinding((ConstraintLayout) rootView,
          costText, infoImage, leftImage, leftView, middleLeftImage, middleLeftView,
          middleRightImage, middleRightView, rightImage, rightView);
    }
    // id still holds the failed lookup, and it becomes the package:id/name text of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
