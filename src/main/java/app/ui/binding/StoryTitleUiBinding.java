/*
 * Binds a ConstraintLayout-rooted header item holding a divider, expand and info icons, a
 * countdown text view and a title text view. bind looks up six ids in order, starting with a
 * barrier that must exist but is not kept. The five other children and the root become fields. The
 * first lookup that returns null stops the search and raises an exception naming that id. inflate
 * creates the detached tree, attaches it by hand when asked, and then calls bind.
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
import com.lornetec.pocketquest.view.widget.time.CountDownTextView;
import com.google.android.material.textview.MaterialTextView;

public final class StoryTitleUiBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed as a plain View, so any view class may back this id.
     */
    @NonNull
    public final View dividerItemTextView;

    @NonNull
    public final ImageView expandImageView;

    @NonNull
    public final ImageView infoImageView;

    /**
     * Held as the custom CountDownTextView type, so the layout must use that class for this id or
     * the lookup's cast fails.
     */
    @NonNull
    public final CountDownTextView timerTextView;

    @NonNull
    public final MaterialTextView titleItemTextView;

    /**
     * Stores the views as given with no checks; bind enforces that each is present.
     */
    public StoryTitleUiBinding(@NonNull ConstraintLayout root, @NonNull View dividerItemTextView,
            @NonNull ImageView expandImageView, @NonNull ImageView infoImageView,
            @NonNull CountDownTextView timerTextView, @NonNull MaterialTextView titleItemTextView) {
        this.root = root;
        this.dividerItemTextView = dividerItemTextView;
        this.expandImageView = expandImageView;
        this.infoImageView = infoImageView;
        this.timerTextView = timerTextView;
        this.titleItemTextView = titleItemTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryTitleUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryTitleUiBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the return value is the layout root, not the
        // parent; parent still provides layout params.
        View root = inflater.inflate(R.layout.holder_story_title_ui, parent, false);
        // Attachment is manual, which requires a non-null parent when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryTitleUiBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if the barrier, divider and expand icon resolve but
        // infoImageView does not, id ends as R.id.infoImageView and the message names it.
        int id;
        missingId: {
            // The barrier is required for a successful bind even though the binding does not keep
            // it.
            id = R.id.barrier;
            Barrier barrier = ViewBindings.findChildViewById(rootView, R.id.barrier);
            if (barrier == null) {
                break missingId;
            }

            id = R.id.dividerItemTextView;
            View dividerItemTextView = ViewBindings.findChildViewById(rootView, R.id.dividerItemTextView);
            if (dividerItemTextView == null) {
                break missingId;
            }

            id = R.id.expandImageView;
            ImageView expandImageView = ViewBindings.findChildViewById(rootView, R.id.expandImageView);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.infoImageView;
            ImageView infoImageView = ViewBindings.findChildViewById(rootView, R.id.infoImageView);
            if (infoImageView == null) {
                break missingId;
            }

            id = R.id.timerTextView;
            // The generic lookup result is cast at assignment, so a view of any class other than
            // CountDownTextView under this id throws ClassCastException instead of returning null.
            CountDownTextView timerTextView = ViewBindings.findChildViewById(rootView, R.id.timerTextView);
            if (timerTextView == null) {
                break missingId;
            }

            id = R.id.titleItemTextView;
            MaterialTextView titleItemTextView = ViewBindings.findChildViewById(rootView, R.id.titleItemTextView);
            if (titleItemTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout; five of the six found children are passed on.
            return new StoryTitleUiBinding((ConstraintLayout) rootView, dividerItemTextView,
                    expandImageView, infoImageView, timerTextView, titleItemTextView);
        }
        // Turns the missing id into its resource name and throws, so every returned binding has
        // all its fields set.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
