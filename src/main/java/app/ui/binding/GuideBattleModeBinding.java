/*
 * Wraps the fragment_guide_battle_mode layout, rooted in a NestedScrollView, in an object that
 * exposes three of its text views. The inflate overloads create the tree and delegate to bind.
 * bind checks six children by id in a fixed sequence and constructs the binding only when every
 * one is present. bottomSpace, constraintLayout and messageModeTextView are not stored, but bind
 * still fails if any of them is absent, so the layout must keep all six ids.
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

public final class GuideBattleModeBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to NestedScrollView. The cast runs only after all six
   * lookups succeed.
   */
  public final NestedScrollView rootView;

  public final MaterialTextView howToUseTextView;

  public final MaterialTextView permissionTextView;

  public final MaterialTextView problemsTextView;

  public GuideBattleModeBinding(NestedScrollView rootView,
      MaterialTextView howToUseTextView, MaterialTextView permissionTextView,
      MaterialTextView problemsTextView) {
    this.rootView = rootView;
    this.howToUseTextView = howToUseTextView;
    this.permissionTextView = permissionTextView;
    this.problemsTextView = problemsTextView;
  }

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }

  public static GuideBattleModeBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attaching, giving a detached root.
    return inflate(inflater, null, false);
  }

  public static GuideBattleModeBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attachment, when requested, happens through addView so
    // that bind receives the inflated root itself and not the parent.
    View root = inflater.inflate(R.layout.fragment_guide_battle_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GuideBattleModeBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // Each null result leaves id pointing at the missing view and breaks out of the block,
      // skipping the return below.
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

      id = R.id.howToUseTextView;
      MaterialTextView howToUseTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (howToUseTextView == null) {
        break missingId;
      }

      id = R.id.messageModeTextView;
      MaterialTextView messageModeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (messageModeTextView == null) {
        break missingId;
      }

      id = R.id.permissionTextView;
      MaterialTextView permissionTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (permissionTextView == null) {
        break missingId;
      }

      id = R.id.problemsTextView;
      MaterialTextView problemsTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (problemsTextView == null) {
        break missingId;
      }

      // This is reached only when all six lookups returned non-null views. A root that is not a
      // NestedScrollView throws ClassCastException here.
      return new GuideBattleModeBinding((NestedScrollView) rootView, howToUseTextView,
          permissionTextView, problemsTextView);
    }
    // Example: if messageModeTextView is absent, the first three checks pass, id equals
    // R.id.messageModeTextView, and the exception names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
