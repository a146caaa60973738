/*
 * Wraps the root of the dialog_event_halloween layout after confirming it holds four ScanImageView
 * children and a DialogCountDownTextView child. The inflate overloads build the view and hand it
 * to bind, the one place where the checks run. The resulting binding exposes only the root
 * ConstraintLayout, and an absent child ends in a NullPointerException carrying that child's
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.lornetec.pocketquest.view.widget.time.DialogCountDownTextView;

public final class DialogEventHalloweenBinding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public DialogEventHalloweenBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static DialogEventHalloweenBinding inflate(LayoutInflater inflater) {
    // With a null parent, the layout root gets no parent-based layout params.
    return inflate(inflater, null, false);
  }

  public static DialogEventHalloweenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToParent stays false in this call so inflate returns the layout root. The addView
    // below attaches it when asked, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_event_halloween, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogEventHalloweenBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    // Checks run in a fixed order and id tracks the current one, so the first absent view is the
    // one reported.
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

      return new DialogEventHalloweenBinding((ConstraintLayout) rootView);
    }
    // Runs only after a break. The message carries the full resource name, in package:id/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
