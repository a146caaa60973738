/*
 * Checks that the window_daily_3 layout has an AppCompatImageView with id arrowImageView beneath
 * its root, then keeps just the root ConstraintLayout. Inflating and binding both pass through
 * bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

public final class WindowDaily3Binding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public WindowDaily3Binding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WindowDaily3Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowDaily3Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // No attach happens inside inflate, so the layout root comes back. parent only lends layout
    // params, and addView then needs it to be non-null.
    View root = inflater.inflate(R.layout.window_daily_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowDaily3Binding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The found arrow view is not stored. A root of another type than ConstraintLayout fails
      // this cast.
      return new WindowDaily3Binding((ConstraintLayout) rootView);
    }
    // Only the arrowImageView lookup can break out, so the message always carries that id's full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
