/*
 * Confirms that the window_daily_6 layout contains an AppCompatImageView with id arrowImageView,
 * then binds only its root ConstraintLayout. Both inflate paths hand their view to bind for that
 * check.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

public final class WindowDaily6Binding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public WindowDaily6Binding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WindowDaily6Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowDaily6Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching, so it returns the layout root. The addView below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.window_daily_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowDaily6Binding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The arrow view is required but not retained. The cast throws ClassCastException unless the
      // root is a ConstraintLayout.
      return new WindowDaily6Binding((ConstraintLayout) rootView);
    }
    // arrowImageView is the only lookup, so it is the only id this message can name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
