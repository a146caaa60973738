/*
 * Wraps the window_rocket layout, rooted in a ConstraintLayout, in a binding that holds four plain
 * views: background, top, next top and next-next top. bind looks up nine children, including a
 * close image, two images for each sex and two type images, cast to AppCompatImageView or
 * ImageView. inflate creates the tree and calls bind. Every one of the nine children must exist
 * for bind to return, though only the four plain views are stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

public final class RocketWindowBinding implements ViewBinding {
  /**
   * This is the view passed to bind, cast to ConstraintLayout after all nine checks succeed.
   */
  public final ConstraintLayout rootView;

  /**
   * backgroundView, nextNextTopView, nextTopView and topView are plain Views, found by id without
   * a cast.
   */
  public final View backgroundView;

  public final View nextNextTopView;

  public final View nextTopView;

  public final View topView;

  public RocketWindowBinding(ConstraintLayout rootView, View backgroundView,
      View nextNextTopView, View nextTopView, View topView) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.nextNextTopView = nextNextTopView;
    this.nextTopView = nextTopView;
    this.topView = topView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RocketWindowBinding inflate(LayoutInflater inflater) {
    // Inflates detached, with no parent.
    return inflate(inflater, null, false);
  }

  public static RocketWindowBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. If attachToParent is true, addView does so and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.window_rocket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RocketWindowBinding bind(View rootView) {
    // Required children are looked up in order; the first missing one is reported by name.
    int id;
    missingId: {
      // The order is backgroundView, closeImageView, femaleImageView, maleImageView,
      // nextNextTopView, nextTopView, topView, type1ImageView, type2ImageView. The first null
      // decides the reported id.
      id = R.id.backgroundView;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.closeImageView;
      AppCompatImageView closeImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (closeImageView == null) {
        break missingId;
      }

      id = R.id.femaleImageView;
      AppCompatImageView femaleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (femaleImageView == null) {
        break missingId;
      }

      id = R.id.maleImageView;
      AppCompatImageView maleImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (maleImageView == null) {
        break missingId;
      }

      id = R.id.nextNextTopView;
      View nextNextTopView = ViewBindings.findChildViewById(rootView, id);
      if (nextNextTopView == null) {
        break missingId;
      }

      id = R.id.nextTopView;
      View nextTopView = ViewBindings.findChildViewById(rootView, id);
      if (nextTopView == null) {
        break missingId;
      }

      id = R.id.topView;
      View topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = R.id.type1ImageView;
      // The cast here is to ImageView, the platform base class, so any ImageView subclass,
      // including AppCompatImageView, passes this check.
      ImageView type1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (type1ImageView == null) {
        break missingId;
      }

      id = R.id.type2ImageView;
      ImageView type2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (type2ImageView == null) {
        break missingId;
      }

      // The five image lookups serve only as presence and type checks. The four plain views and
      // the cast root form the binding.
      return new RocketWindowBinding((ConstraintLayout) rootView, backgroundView, nextNextTopView,
          nextTopView, topView);
    }
    // Example: if maleImageView is absent while femaleImageView exists, id equals
    // R.id.maleImageView and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
