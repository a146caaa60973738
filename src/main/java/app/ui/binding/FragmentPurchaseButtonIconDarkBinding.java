/*
 * Binds the fragment_purchase_button_icon_dark layout, whose root view is itself the RecyclerView
 * list. bind therefore performs no child lookups, and rootView and list refer to the same object.
 * inflate builds the view and passes it to bind, which fails only on a null root or a root of
 * another class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

public final class FragmentPurchaseButtonIconDarkBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  @NonNull
  public final RecyclerView list;

  public FragmentPurchaseButtonIconDarkBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.list = list;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPurchaseButtonIconDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPurchaseButtonIconDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_purchase_button_icon_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPurchaseButtonIconDarkBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException with the message rootView before any cast. A
    // non-null root that is not a RecyclerView throws ClassCastException on the next line instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView list = (RecyclerView) rootView;

    return new FragmentPurchaseButtonIconDarkBinding((RecyclerView) rootView, list);
  }
}
