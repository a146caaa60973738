/*
 * Wraps the fragment_guide_hide_button layout, rooted in a NestedScrollView, exposing three text
 * views as final fields. Callers either inflate, which creates the tree and then calls bind, or
 * call bind on a tree they already have. bind requires six descendants, including bottomSpace,
 * constraintLayout and messageTextView, which it does not keep. It throws NullPointerException
 * naming the first one it fails to find.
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

public final class GuideHideButtonBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to NestedScrollView. getRoot returns this field.
   */
  public final NestedScrollView rootView;

  public final MaterialTextView closeTextView;

  public final MaterialTextView hideShowTextView;

  public final MaterialTextView returnToAppTextView;

  public GuideHideButtonBinding(NestedScrollView rootView,
      MaterialTextView closeTextView, MaterialTextView hideShowTextView,
      MaterialTextView returnToAppTextView) {
    this.rootView = rootView;
    this.closeTextView = closeTextView;
    this.hideShowTextView = hideShowTextView;
    this.returnToAppTextView = returnToAppTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static GuideHideButtonBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  public static GuideHideButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, addView does so afterward
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_guide_hide_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideHideButtonBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The checks run in the order bottomSpace, closeTextView, constraintLayout,
      // hideShowTextView, messageTextView, returnToAppTextView. Changing this order changes which
      // id is reported when several are missing.
      id = R.id.bottomSpace;
      Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (bottomSpace == null) {
        break missingId;
      }

      id = R.id.closeTextView;
      MaterialTextView closeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (closeTextView == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.hideShowTextView;
      MaterialTextView hideShowTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (hideShowTextView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.returnToAppTextView;
      MaterialTextView returnToAppTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (returnToAppTextView == null) {
        break missingId;
      }

      // Only the three text views are passed on. The other three lookups serve only as presence
      // checks.
      return new GuideHideButtonBinding((NestedScrollView) rootView, closeTextView, hideShowTextView,
          returnToAppTextView);
    }
    // If both messageTextView and returnToAppTextView are absent, only messageTextView is
    // reported, because it is checked first and the block exits at once.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
