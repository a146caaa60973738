/*
 * Wraps the holder_purchase_button_icon_double_light layout: a ConstraintLayout root holding a
 * cost text, an info image and, on each side, a ScanImageView and a plain View. bind looks up the
 * six children in the order costTextView, infoImageView, leftImageView, leftView, rightImageView,
 * rightView. It throws NullPointerException naming the first id it cannot find; otherwise it
 * passes all six to the constructor, which stores them in final fields. inflate inflates the
 * layout without attaching, adds the root to the given parent when asked, and then binds it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class PurchaseButtonIconDoubleLightBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Bound from id costTextView; the field drops the TextView suffix. leftView and rightView keep
   * their ids' names unchanged.
   */
  @NonNull
  public final MaterialTextView costText;

  @NonNull
  public final AppCompatImageView infoImage;

  /**
   * leftImage and rightImage are ScanImageView, so bind's casts require that class or a subclass
   * at leftImageView and rightImageView.
   */
  @NonNull
  public final ScanImageView leftImage;

  @NonNull
  public final View leftView;

  @NonNull
  public final ScanImageView rightImage;

  @NonNull
  public final View rightView;

  public PurchaseButtonIconDoubleLightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView costText, @NonNull AppCompatImageView infoImage,
      @NonNull ScanImageView leftImage, @NonNull View leftView, @NonNull ScanImageView rightImage,
      @NonNull View rightView) {
    this.rootView = rootView;
    this.costText = costText;
    this.infoImage = infoImage;
    this.leftImage = leftImage;
    this.leftView = leftView;
    this.rightImage = rightImage;
    this.rightView = rightView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseButtonIconDoubleLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseButtonIconDoubleLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root, not parent. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_double_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseButtonIconDoubleLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.costTextView;
      MaterialTextView costText = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (costText == null) {
        break missingId;
      }

      id = R.id.infoImageView;
      AppCompatImageView infoImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (infoImage == null) {
        break missingId;
      }

      id = R.id.leftImageView;
      ScanImageView leftImage = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.leftView;
      // leftView and rightView are not cast, so any view class is accepted at those ids.
      View leftView = ViewBindings.findChildViewById(rootView, id);
      if (leftView == null) {
        break missingId;
      }

      id = R.id.rightImageView;
      ScanImageView rightImage = (ScanImageView) ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.rightView;
      View rightView = ViewBindings.findChildViewById(rootView, id);
      if (rightView == null) {
        break missingId;
      }

      return new PurchaseButtonIconDoubleLightBinding((ConstraintLayout) rootView, costText,
          infoImage, leftImage, leftView, rightImage, rightView);
    }
    // The id left over from the failed lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
