/*
 * Wraps the fragment_guide_keyboard layout, rooted in a NestedScrollView, in a binding that holds
 * three text views. inflate creates the tree and calls bind. bind verifies five descendants in
 * sequence and returns a binding only when every one is present, throwing with the resource name
 * of the first one missing. bottomSpace and constraintLayout are required by bind but are not
 * kept.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

public final class GuideKeyboardBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to NestedScrollView once every lookup has succeeded.
   */
  public final NestedScrollView rootView;

  public final MaterialTextView enableTextView;

  public final MaterialTextView howToUseTextView;

  public final MaterialTextView permissionTextView;

  public GuideKeyboardBinding(NestedScrollView rootView,
      MaterialTextView enableTextView, MaterialTextView howToUseTextView,
      MaterialTextView permissionTextView) {
    this.rootView = rootView;
    this.enableTextView = enableTextView;
    this.howToUseTextView = howToUseTextView;
    this.permissionTextView = permissionTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static GuideKeyboardBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static GuideKeyboardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. It is added to the parent only when attachToParent is true,
    // and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_guide_keyboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideKeyboardBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Order of checks: bottomSpace, constraintLayout, enableTextView, howToUseTextView,
      // permissionTextView. Each failed check exits with id set to the view that was not found.
      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.enableTextView;
      MaterialTextView enableTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (enableTextView == null) {
        break missingId;
      }

      id = R.id.howToUseTextView;
      MaterialTextView howToUseTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (howToUseTextView == null) {
        break missingId;
      }

      id = R.id.permissionTextView;
      MaterialTextView permissionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      // A root of a different type fails here with ClassCastException after all lookups pass.
      return new GuideKeyboardBinding((NestedScrollView) rootView, enableTextView, howToUseTextView,
          permissionTextView);
    }
    // Example: with enableTextView absent, the two earlier checks pass, and the message names
    // enableTextView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
