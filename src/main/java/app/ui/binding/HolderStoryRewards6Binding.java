/*
 * Binds the holder_story_rewards_6 layout, a ConstraintLayout root. inflate builds the tree, and
 * bind checks eight children in order, then returns a holder exposing reward images 4 to 6 and the
 * rewards background. barrier456 and reward images 1 to 3 are required too, since a missing one
 * makes bind throw, but no field holds them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

/**
 * Instances are immutable holders. Reward images 1 to 3 and the barrier are reachable only through
 * getRoot.
 */
public final class HolderStoryRewards6Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reward4Image;

  @NonNull
  public final ImageView reward5Image;

  @NonNull
  public final ImageView reward6Image;

  @NonNull
  public final View rewardsBackground;

  /**
   * Stores the references as given. The three ImageView parameters share a type, so their order
   * must match the call in bind.
   */
  public HolderStoryRewards6Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reward4Image, @NonNull ImageView reward5Image,
      @NonNull ImageView reward6Image, @NonNull View rewardsBackground) {
    this.rootView = rootView;
    this.reward4Image = reward4Image;
    this.reward5Image = reward5Image;
    this.reward6Image = reward6Image;
    this.rewardsBackground = rewardsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryRewards6Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryRewards6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides layout params during inflation. Attaching is done afterwards through
    // addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_story_rewards_6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryRewards6Binding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break as soon as a lookup returns null, with id holding that
    // view's id. Code after the block runs only in that case.
    missingId: {
      // barrier456 is looked up first, so a layout that lacks it reports that id even if reward
      // images are missing as well.
      Barrier barrier456 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier456);
      if (barrier456 == null) {
        id = R.id.barrier456;
        break missingId;
      }

      // Reward images 1 to 3 are checked before 4 to 6. For example, with reward2ImageView and
      // reward5ImageView both absent, reward2ImageView is reported, as the third lookup against
      // the sixth.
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

      ImageView reward4Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward4ImageView);
      if (reward4Image == null) {
        id = R.id.reward4ImageView;
        break missingId;
      }

      ImageView reward5Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward5ImageView);
      if (reward5Image == null) {
        id = R.id.reward5ImageView;
        break missingId;
      }

      ImageView reward6Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward6ImageView);
      if (reward6Image == null) {
        id = R.id.reward6ImageView;
        break missingId;
      }

      View rewardsBackground = ViewBindings.findChildViewById(rootView, R.id.rewardsBackground);
      if (rewardsBackground == null) {
        id = R.id.rewardsBackground;
        break missingId;
      }

      // Only reward4Image to reward6Image and rewardsBackground are passed on. The earlier lookups
      // act purely as presence checks that decide whether bind throws.
      return new HolderStoryRewards6Binding((ConstraintLayout) rootView, reward4Image, reward5Image,
          reward6Image, rewardsBackground);
    }
    // getResourceName expands the failed id into its package:type/entry name, which the
    // NullPointerException message carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
