/*
 * Binds the holder_story_rewards_12 layout, a ConstraintLayout root. inflate builds the tree, and
 * bind checks sixteen children in order, then returns a holder exposing only reward images 10 to
 * 12 and the rewards background. The three barriers and reward images 1 to 9 must still be
 * present, because any missing one makes bind throw with that id's name.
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
 * Fields are final and set only in the constructor. Reward images 1 to 9 and the barriers have no
 * field and are reachable only through getRoot.
 */
public final class HolderStoryRewards12Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView reward10Image;

  @NonNull
  public final ImageView reward11Image;

  @NonNull
  public final ImageView reward12Image;

  @NonNull
  public final View rewardsBackground;

  /**
   * Three ImageView parameters of one type sit side by side, so swapping reward10Image and
   * reward11Image in a call would compile and misplace the views.
   */
  public HolderStoryRewards12Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView reward10Image, @NonNull ImageView reward11Image,
      @NonNull ImageView reward12Image, @NonNull View rewardsBackground) {
    this.rootView = rootView;
    this.reward10Image = reward10Image;
    this.reward11Image = reward11Image;
    this.reward12Image = reward12Image;
    this.rewardsBackground = rewardsBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HolderStoryRewards12Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HolderStoryRewards12Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens afterwards through addView, so
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.holder_story_rewards_12, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HolderStoryRewards12Binding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and record its id for the message. For example, with
    // barrier789 and reward5ImageView both absent, barrier789 is reported because it is checked
    // third, while reward5ImageView is checked eleventh.
    missingId: {
      // Each barrier is cast to Barrier and checked only for presence. A view of another class
      // under this id throws ClassCastException rather than the missing-view error.
      Barrier barrier10_11_12 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier10_11_12);
      if (barrier10_11_12 == null) {
        id = R.id.barrier10_11_12;
        break missingId;
      }

      Barrier barrier456 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier456);
      if (barrier456 == null) {
        id = R.id.barrier456;
        break missingId;
      }

      Barrier barrier789 = (Barrier) ViewBindings.findChildViewById(rootView, R.id.barrier789);
      if (barrier789 == null) {
        id = R.id.barrier789;
        break missingId;
      }

      ImageView reward10Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward10ImageView);
      if (reward10Image == null) {
        id = R.id.reward10ImageView;
        break missingId;
      }

      ImageView reward11Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward11ImageView);
      if (reward11Image == null) {
        id = R.id.reward11ImageView;
        break missingId;
      }

      ImageView reward12Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward12ImageView);
      if (reward12Image == null) {
        id = R.id.reward12ImageView;
        break missingId;
      }

      // Reward images 1 to 9 are checked after 10 to 12, so the order in which missing ids are
      // reported differs from the numeric order.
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

      ImageView reward7Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward7ImageView);
      if (reward7Image == null) {
        id = R.id.reward7ImageView;
        break missingId;
      }

      ImageView reward8Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward8ImageView);
      if (reward8Image == null) {
        id = R.id.reward8ImageView;
        break missingId;
      }

      ImageView reward9Image = (ImageView) ViewBindings.findChildViewById(rootView, R.id.reward9ImageView);
      if (reward9Image == null) {
        id = R.id.reward9ImageView;
        break missingId;
      }

      // rewardsBackground is the last lookup and needs no cast, so any view class with this id
      // passes.
      View rewardsBackground = ViewBindings.findChildViewById(rootView, R.id.rewardsBackground);
      if (rewardsBackground == null) {
        id = R.id.rewardsBackground;
        break missingId;
      }

      // Only reward10Image, reward11Image, reward12Image and rewardsBackground reach the
      // constructor. The root is cast to ConstraintLayout only after every child was found.
      return new HolderStoryRewards12Binding((ConstraintLayout) rootView, reward10Image,
          reward11Image, reward12Image, rewardsBackground);
    }
    // The resource name of the missing id, in package:type/entry form, becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
