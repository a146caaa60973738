/*
 * Wraps the root of the dialog_event_easter layout, whether inflated here or supplied by the
 * caller, after confirming that four ScanImageView children and one DialogCountDownTextView child
 * exist. Both inflate overloads lead into bind, which runs every check and keeps only the root
 * ConstraintLayout. A child that cannot be found raises a NullPointerException naming its
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.lornetec.pocketquest.view.widget.time.DialogCountDownTextView;

public final class DialogEventEasterBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public DialogEventEasterBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogEventEasterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogEventEasterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params resolve against it, but attachToParent is
    // false so inflate returns the layout root rather than the parent. Attaching happens next, and
    // it needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_event_easter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEventEasterBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // id is set before each lookup, so a break leaves it on the first absent view in check order.
    // For example, with fourthImageView and thirdImageView both gone, the message names
    // fourthImageView.
    missingId: {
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

      id = R.id.timerDialogTextView;
      DialogCountDownTextView timerDialogTextView =
          (DialogCountDownTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (timerDialogTextView == null) {
        break missingId;
      }

      // The children only have to exist and are not kept. A root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new DialogEventEasterBinding((ConstraintLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
