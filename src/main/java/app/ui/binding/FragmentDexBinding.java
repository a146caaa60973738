/*
 * Wraps the fragment_dex layout, whose root is a SwipeRefreshLayout holding a RecyclerView with id
 * list. bind looks up that list and fails with a NullPointerException naming it when it is absent.
 * Otherwise the binding keeps the list and the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lornetec.pocketquest.R;

public final class FragmentDexBinding implements androidx.viewbinding.ViewBinding {
  public final SwipeRefreshLayout rootView;

  public final RecyclerView list;

  /**
   * Refers to the same object as rootView, since bind assigns the root to both fields.
   */
  public final SwipeRefreshLayout refreshLayout;

  public FragmentDexBinding(SwipeRefreshLayout rootView, RecyclerView list,
      SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.list = list;
    this.refreshLayout = refreshLayout;
  }

  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  public static FragmentDexBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static FragmentDexBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_dex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static FragmentDexBinding bind(View rootView) {
    // A missing required view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // No lookup is needed for the refresh layout because it is the root. A root of any other
      // type fails this cast with ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentDexBinding((SwipeRefreshLayout) rootView, list, refreshLayout);
    }
    // Reached only when list is absent, so the message always names the list id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
