/*
 * Wraps holder_purchase_button_icon_triple_dark, a ConstraintLayout layout, and exposes only its
 * three plain views: leftView, middleView and rightView. inflate builds the tree and calls bind.
 * bind requires eight children: a cost text view, an info image, three ScanImageView children and
 * the three plain views. Only the plain views reach the binding's fields, but every one of the
 * eight must be present with a matching type for bind to return.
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

public final class PurchaseButtonIconTripleDarkBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout after all eight checks succeed.
   */
  public final ConstraintLayout rootView;

  /**
   * leftView, middleView and rightView are declared as plain View. bind applies no cast to them,
   * so any view class carrying these ids is accepted.
   */
  public final View leftView;

  public final View middleView;

  public final View rightView;

  public PurchaseButtonIconTripleDarkBinding(ConstraintLayout rootView,
      View leftView, View middleView, View rightView) {
    this.rootView = rootView;
    this.leftView = leftView;
    this.middleView = middleView;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchaseButtonIconTripleDarkBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attachment.
    return inflate(inflater, null, false);
  }

  public static PurchaseButtonIconTripleDarkBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach. Attachment is done by addView only when requested, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_triple_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseButtonIconTripleDarkBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // A view found under this id that is not a MaterialTextView throws ClassCastException
      // instead of the missing-view exception. The same holds for each typed lookup below.
      id = R.id.costTextView;
      MaterialTextView costTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (costTextView == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImageView == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ScanImageView leftImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.leftView;
      // findChildViewById already returns a View, so only the view's presence is checked here.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.middleImageView;
      ScanImageView middleImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (middleImageView == null) {
        break missingId;
      }

      id = R.id.middleView;
      View middleView = ViewBindings.findChildViewById(rootView, id);
      if (middleView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      // Only the three plain views and the root are passed. The other five lookups serve only as
      // presence and type checks.
      return new PurchaseButtonIconTripleDarkBinding((ConstraintLayout) rootView, leftView,
          middleView, rightView);
    }
    // Example: if infoImageView is absent, costTextView passes, id equals R.id.infoImageView, and
    // the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
