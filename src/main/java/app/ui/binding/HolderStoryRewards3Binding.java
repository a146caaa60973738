/*
 * Binds the holder_story_rewards_3 layout, a ConstraintLayout root with three reward images and a
 * rewards background. inflate builds the tree, and bind looks up all four children and stores
 * every one it finds. A missing child makes bind throw a NullPointerException naming the first
 * absent id, in the order reward1, reward2, reward3, background.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

public final class HolderStoryRewards3Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reward1Image;

  @NonNull
  public final ImageView reward2Image;

  @NonNull
  public final ImageView reward3Image;

  @NonNull
  public final View rewardsBackground;

  /**
   * References are stored without checks. The three ImageView parameters share a type, so their
   * order must match the call in bind.
   */
  public HolderStoryRewards3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reward1Image, @NonNull ImageView reward2Image,
      @NonNull ImageView reward3Image, @NonNull View rewardsBackground) {
    this.rootView = rootView;
    this.reward1Image = reward1Image;
    this.reward2Image = reward2Image;
    this.reward3Image = reward3Image;
    this.rewardsBackground = rewardsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryRewards3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryRewards3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. When attachToParent is true, the root
    // is added afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_story_rewards_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryRewards3Binding bind(@NonNull View rootView) {
    int id;
    // With reward2ImageView absent, the first lookup succeeds, and the second sets id to
    // R.id.reward2ImageView and breaks out. The later lookups never run.
    missingId: {
      ImageView reward1Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward1ImageView);
      if (reward1Image == null) {
        id = R.id.reward1ImageView;
        break missingId;
      }

      ImageView reward2Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward2ImageView);
      if (reward2Image == null) {
        id = R.id.reward2ImageView;
        break missingId;
      }

      ImageView reward3Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward3ImageView);
      if (reward3Image == null) {
        id = R.id.reward3ImageView;
        break missingId;
      }

      View rewardsBackground = ViewBindings.findChildViewById(rootView, R.id.rewardsBackground);
      if (rewardsBackground == null) {
        id = R.id.rewardsBackground;
        break missingId;
      }

      // All four looked-up views are passed on here, and the root is cast to ConstraintLayout,
      // which throws ClassCastException for another root class.
      return new HolderStoryRewards3Binding((ConstraintLayout) rootView, reward1Image, reward2Image,
          reward3Image, rewardsBackground);
    }
    // The full resource name of the failed id is put into the exception message, so the report
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
