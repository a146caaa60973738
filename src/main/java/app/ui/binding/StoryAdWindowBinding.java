/*
 * Wraps the window_story_ad layout, rooted in a LinearLayout, in a binding that holds only its
 * divider view. bind requires a divider, an ItemAdLayout and a RecyclerView with id list, and
 * throws naming the first one absent. inflate creates the tree and calls bind, so both paths
 * enforce the same three-child rule.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetec.ad.view.widget.ItemAdLayout;
import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

public final class StoryAdWindowBinding implements ViewBinding {
  /**
   * This is the view given to bind, cast to LinearLayout after the three lookups succeed.
   */
  public final LinearLayout rootView;

  /**
   * This is a plain View found under R.id.dividerView, with no cast applied.
   */
  public final View dividerView;

  public StoryAdWindowBinding(LinearLayout rootView, View dividerView) {
    this.rootView = rootView;
    this.dividerView = dividerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static StoryAdWindowBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent and without attachment.
    return inflate(inflater, null, false);
  }

  public static StoryAdWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. addView attaches it only when attachToParent is true, and a
    // null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.window_story_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static StoryAdWindowBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.itemAdLayout;
      // ItemAdLayout comes from a separate package. A view with this id of another type throws
      // ClassCastException.
      ItemAdLayout itemAdLayout = (ItemAdLayout) ViewBindings.findChildViewById(rootView, id);
      if (itemAdLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // itemAdLayout and list are checked but not passed on. Only dividerView and the root are
      // stored.
      return new StoryAdWindowBinding((LinearLayout) rootView, dividerView);
    }
    // Example: with list absent, the divider and ad layout checks pass, id equals R.id.list, and
    // the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
