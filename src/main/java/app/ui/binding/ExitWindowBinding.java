/*
 * Wraps the window_exit layout, whose root is a ConstraintLayout, in an object with typed
 * references to its two text views. Both inflate overloads build the view tree and pass it to
 * bind, so every instance comes from bind's checks unless the constructor is called directly. bind
 * looks up each child by id and casts it, and it either returns a complete binding or throws.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class ExitWindowBinding implements ViewBinding {
  /**
   * This is the same object passed to bind, cast to ConstraintLayout. getRoot returns it
   * unchanged.
   */
  public final ConstraintLayout rootView;

  public final MaterialTextView closeTextView;

  public final MaterialTextView hideTextView;

  public ExitWindowBinding(ConstraintLayout rootView,
      MaterialTextView closeTextView, MaterialTextView hideTextView) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.hideTextView = hideTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ExitWindowBinding inflate(LayoutInflater inflater) {
    // With a null parent the inflater has no container to resolve the root's layout params
    // against, so callers that need those params should use the three-argument overload.
    return inflate(inflater, null, false);
  }

  public static ExitWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is never attached during inflation. When attachToParent is true it is attached by
    // addView instead, which throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.window_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ExitWindowBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.closeTextView;
      MaterialTextView closeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      // The root is cast only after closeTextView is found. A root of another type throws
      // ClassCastException, not the missing-view exception.
      ConstraintLayout exitWindow = (ConstraintLayout) rootView;

      id = R.id.hideTextView;
      MaterialTextView hideTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hideTextView == null) {
        break missingId;
      }

      return new ExitWindowBinding(exitWindow, closeTextView, hideTextView);
    }
    // id still holds the last identifier tried. For example, with hideTextView absent the message
    // ends with its resource name, in package:id/hideTextView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
