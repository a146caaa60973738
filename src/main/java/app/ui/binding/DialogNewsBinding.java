/*
 * Wraps the root of the dialog_news layout once bind has confirmed that five ScanImageView
 * children exist beneath it. Inflation and binding are split so a caller can bind a view it
 * already has. In both paths only the root ConstraintLayout is kept, and an absent child stops
 * binding with a NullPointerException naming that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;

public final class DialogNewsBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public DialogNewsBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogNewsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogNewsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the layout root, while parent still supplies
    // layout params.
    View root = inflater.inflate(R.layout.dialog_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogNewsBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Lookups start with fifthImageView. If it and any other required view are both absent, the
    // message names fifthImageView.
    missingId: {
      id = R.id.fifthImageView;
      ScanImageView fifthImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fifthImageView == null) {
        break missingId;
      }

      id = R.id.firstImageView;
      ScanImageView firstImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstImageView == null) {
        break missingId;
      }

      id = R.id.fourthImageView;
      ScanImageView fourthImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fourthImageView == null) {
        break missingId;
      }

      id = R.id.secondImageView;
      ScanImageView secondImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondImageView == null) {
        break missingId;
      }

      id = R.id.thirdImageView;
      ScanImageView thirdImageView =
          (ScanImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdImageView == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view. The cast requires a ConstraintLayout
      // root.
      return new DialogNewsBinding((ConstraintLayout) rootView);
    }
    // id still holds the lookup that failed, and it is resolved here to its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
