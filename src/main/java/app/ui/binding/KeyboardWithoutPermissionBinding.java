/*
 * Wraps the keyboard_without_permission layout, whose root is itself a MaterialTextView with no
 * children to look up. bind only rejects a null view and casts it, so a root of another type fails
 * with ClassCastException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

public final class KeyboardWithoutPermissionBinding implements androidx.viewbinding.ViewBinding {
  public final MaterialTextView rootView;

  public KeyboardWithoutPermissionBinding(MaterialTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  public MaterialTextView getRoot() {
    return rootView;
  }

  public static KeyboardWithoutPermissionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static KeyboardWithoutPermissionBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_without_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static KeyboardWithoutPermissionBinding bind(View rootView) {
    // With no child lookups there is no resource id to report, so a null root is named by its
    // parameter instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new KeyboardWithoutPermissionBinding((MaterialTextView) rootView);
  }
}
