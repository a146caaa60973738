/*
 * Wraps the holder_purchase_button_icon_header_light layout after bind confirms that seven
 * children exist. Three of them are kept with the root ConstraintLayout: the cost text, the info
 * image and the plain View with id view. The other four, an ads text and three ScanImageViews,
 * must be present but are not kept. Inflation always goes through bind, so both entry points share
 * its checks and its NullPointerException for an absent child.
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

public final class HolderPurchaseButtonIconHeaderLightBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * Found under R.id.costTextView; the field name differs from the id.
   */
  public final MaterialTextView costText;

  /**
   * Found under R.id.infoImageView; the field name differs from the id.
   */
  public final AppCompatImageView infoImage;

  public final View view;

  public HolderPurchaseButtonIconHeaderLightBinding(ConstraintLayout rootView,
      MaterialTextView costText, AppCompatImageView infoImage,
      View view) {
    this.rootView = rootView;
    this.costText = costText;
    this.infoImage = infoImage;
    this.view = view;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static HolderPurchaseButtonIconHeaderLightBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HolderPurchaseButtonIconHeaderLightBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate does not attach, so it returns the layout root. Attaching is a separate addView that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_purchase_button_icon_header_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HolderPurchaseButtonIconHeaderLightBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run from adsTextView through to view, and the first absent one in that order is the
    // id reported.
    missingId: {
      id = R.id.adsTextView;
      MaterialTextView adsTextView =
          (MaterialTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (adsTextView == null) {
        break missingId;
      }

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
      View view = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Arguments follow the constructor order rootView, costText, infoImage, view. The cast needs
      // a ConstraintLayout root.
      return new HolderPurchaseButtonIconHeaderLightBinding((ConstraintLayout) rootView, costText,
          infoImage, view);
    }
    // Converts the failing id to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
