/*
 * Wraps holder_purchase_button_icon_triple_light, a ConstraintLayout layout, in a binding that
 * keeps all eight children it checks. These are a cost text view, an info image, and three pairs
 * each made of a ScanImageView and a plain View, for left, middle and right. inflate creates the
 * tree and calls bind. bind looks up each child in a fixed order, casts it, and either builds the
 * binding or throws naming the first id it failed to find.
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

public final class PurchaseButtonIconTripleLightBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to ConstraintLayout after all eight lookups succeed.
   */
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.costTextView and cast to MaterialTextView.
   */
  public final MaterialTextView costTextView;

  /**
   * Found under R.id.infoImageView. The cast requires an AppCompatImageView or one of its
   * subclasses.
   */
  public final AppCompatImageView infoImageView;

  /**
   * The ScanImageView fields and their plain View counterparts come from distinct ids, so each
   * side has two separate views.
   */
  public final ScanImageView leftImageView;

  /**
   * Typed as View, with no cast applied in bind.
   */
  public final View leftView;

  public final ScanImageView middleImageView;

  public final View middleView;

  public final ScanImageView rightImageView;

  public final View rightView;

  /**
   * The constructor stores every argument as given and checks none of them for null. Non-null
   * values are guaranteed only when the instance comes from bind.
   */
  public PurchaseButtonIconTripleLightBinding(ConstraintLayout rootView,
      MaterialTextView costTextView, AppCompatImageView infoImageView,
      ScanImageView leftImageView, View leftView,
      ScanImageView middleImageView, View middleView,
      ScanImageView rightImageView, View rightView) {
    this.rootView = rootView;
    this.costTextView = costTextView;
    this.infoImageView = infoImageView;
    this.leftImageView = leftImageView;
    this.leftView = leftView;
    this.middleImageView = middleImageView;
    this.middleView = middleView;
    this.rightImageView = rightImageView;
    this.rightView = rightView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PurchaseButtonIconTripleLightBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent and returns a detached binding.
    return inflate(inflater, null, false);
  }

  public static PurchaseButtonIconTripleLightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater. addView attaches it when attachToParent is true
    // and throws NullPointerException when parent is null.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_triple_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PurchaseButtonIconTripleLightBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Lookups run costTextView, infoImageView, leftImageView, leftView, middleImageView,
      // middleView, rightImageView, rightView. The first null stops the sequence.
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
      // Plain View lookups check only presence, while the typed lookups around them can also throw
      // ClassCastException.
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

      // This is reached only when all eight views were found. The root cast here can still throw
      // if the root is not a ConstraintLayout.
      return new PurchaseButtonIconTripleLightBinding((ConstraintLayout) rootView, costTextView,
          infoImageView, leftImageView, leftView, middleImageView, middleView, rightImageView,
          rightView);
    }
    // Example: with middleView absent, the first four checks and middleImageView pass, id equals
    // R.id.middleView, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
