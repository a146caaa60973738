/*
 * Wraps the window_daily_2 layout after bind confirms that an AppCompatImageView with id
 * arrowImageView exists beneath the root. Only the root ConstraintLayout is kept. Both inflate
 * overloads end in bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

public final class WindowDaily2Binding implements androidx.viewbinding.ViewBinding {
  public final ConstraintLayout rootView;

  public WindowDaily2Binding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static WindowDaily2Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static WindowDaily2Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // inflate returns the layout root because it does not attach. The addView below does the
    // attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.window_daily_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static WindowDaily2Binding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.arrowImageView;
      AppCompatImageView arrowImageView =
          (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The arrow view is only required to exist. The cast requires a ConstraintLayout root.
      return new WindowDaily2Binding((ConstraintLayout) rootView);
    }
    // Reached only when arrowImageView is absent, so the message always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
