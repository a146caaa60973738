/*
 * Wraps the keyboard_root layout, whose LinearLayout root must contain a Space with id
 * adBottomSpace and a ViewPager2 with id viewPager. inflate inflates the layout and hands the root
 * to bind. bind finds both views and stops at the first one missing, throwing NullPointerException
 * with its id name. Otherwise it returns a binding that holds all three views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

public final class KeyboardRootBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Space adBottomSpace;

  @NonNull
  public final ViewPager2 viewPager;

  public KeyboardRootBinding(@NonNull LinearLayout rootView, @NonNull Space adBottomSpace,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adBottomSpace = adBottomSpace;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyboardRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyboardRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.keyboard_root, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyboardRootBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // adBottomSpace is checked before viewPager, so when both are absent only adBottomSpace is
      // named.
      id = R.id.adBottomSpace;
      Space adBottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);
      if (adBottomSpace == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast of rootView to LinearLayout throws ClassCastException if the layout root is
      // another type.
      return new KeyboardRootBinding((LinearLayout) rootView, adBottomSpace, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
