/*
 * Binds a ConstraintLayout row with nine reward image slots, two barriers and a background view.
 * bind requires all twelve ids to resolve in the listed order, but the binding keeps only the
 * root, the last three image slots and the background. The barriers and slots one to six are
 * checked for presence and then dropped. Any missing id ends the search and raises an exception
 * carrying that id's resource name. inflate produces the detached tree, attaches it by hand when
 * asked, and defers to bind.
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

import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;

public final class StoryRewardsBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Only slots seven to nine of the nine image slots are exposed as fields; the others stay
     * reachable only through the root view.
     */
    @NonNull
    public final ImageView reward7ImageView;

    @NonNull
    public final ImageView reward8ImageView;

    @NonNull
    public final ImageView reward9ImageView;

    /**
     * Typed as a plain View, so any view class may back this id.
     */
    @NonNull
    public final View rewardsBackground;

    /**
     * Stores the views as given with no checks; bind is where presence of every required child is
     * enforced.
     */
    public StoryRewardsBinding(@NonNull ConstraintLayout root,
            @NonNull ImageView reward7ImageView, @NonNull ImageView reward8ImageView,
            @NonNull ImageView reward9ImageView, @NonNull View rewardsBackground) {
        this.root = root;
        this.reward7ImageView = reward7ImageView;
        this.reward8ImageView = reward8ImageView;
        this.reward9ImageView = reward9ImageView;
        this.rewardsBackground = rewardsBackground;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryRewardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryRewardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the inflated root as the return value; parent, when present, still
        // provides layout params.
        View root = inflater.inflate(R.layout.holder_story_rewards_9, parent, false);
        // Attachment is manual, so attachToParent true with a null parent is not supported.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryRewardsBinding bind(@NonNull View rootView) {
        // id follows each lookup, so after a break it names the first missing child; if
        // reward3ImageView is absent, both barriers and slots one and two resolve, id ends as
        // R.id.reward3ImageView and the message names it.
        int id;
        missingId: {
            // Both barriers are required even though neither is kept in the binding.
            id = R.id.barrier456;
            Barrier barrier456 = ViewBindings.findChildViewById(rootView, R.id.barrier456);
            if (barrier456 == null) {
                break missingId;
            }

            id = R.id.barrier789;
            Barrier barrier789 = ViewBindings.findChildViewById(rootView, R.id.barrier789);
            if (barrier789 == null) {
                break missingId;
            }

            // Slots one to six must all exist for the bind to succeed, although none of them
            // becomes a field.
            id = R.id.reward1ImageView;
            ImageView reward1ImageView = ViewBindings.findChildViewById(rootView, R.id.reward1ImageView);
            if (reward1ImageView == null) {
                break missingId;
            }

            id = R.id.reward2ImageView;
            ImageView reward2ImageView = ViewBindings.findChildViewById(rootView, R.id.reward2ImageView);
            if (reward2ImageView == null) {
                break missingId;
            }

            id = R.id.reward3ImageView;
            ImageView reward3ImageView = ViewBindings.findChildViewById(rootView, R.id.reward3ImageView);
            if (reward3ImageView == null) {
                break missingId;
            }

            id = R.id.reward4ImageView;
            ImageView reward4ImageView = ViewBindings.findChildViewById(rootView, R.id.reward4ImageView);
            if (reward4ImageView == null) {
                break missingId;
            }

            id = R.id.reward5ImageView;
            ImageView reward5ImageView = ViewBindings.findChildViewById(rootView, R.id.reward5ImageView);
            if (reward5ImageView == null) {
                break missingId;
            }

            id = R.id.reward6ImageView;
            ImageView reward6ImageView = ViewBindings.findChildViewById(rootView, R.id.reward6ImageView);
            if (reward6ImageView == null) {
                break missingId;
            }

            id = R.id.reward7ImageView;
            ImageView reward7ImageView = ViewBindings.findChildViewById(rootView, R.id.reward7ImageView);
            if (reward7ImageView == null) {
                break missingId;
            }

            id = R.id.reward8ImageView;
            ImageView reward8ImageView = ViewBindings.findChildViewById(rootView, R.id.reward8ImageView);
            if (reward8ImageView == null) {
                break missingId;
            }

            id = R.id.reward9ImageView;
            ImageView reward9ImageView = ViewBindings.findChildViewById(rootView, R.id.reward9ImageView);
            if (reward9ImageView == null) {
                break missingId;
            }

            id = R.id.rewardsBackground;
            // Declared as View, so this lookup accepts whatever view type carries the id.
            View rewardsBackground = ViewBindings.findChildViewById(rootView, R.id.rewardsBackground);
            if (rewardsBackground == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout; four of the twelve found children are passed on.
            return new StoryRewardsBinding((ConstraintLayout) rootView,
                    reward7ImageView, reward8ImageView,
                    reward9ImageView, rewardsBackground
                    );
        }
        // Turns the missing id into its resource name and throws, so callers never get a binding
        // with a null field.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
