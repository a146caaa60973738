/*
 * Binds the holder_story_quest layout: a ConstraintLayout root holding a hint MaterialTextView, a
 * reward ImageView and a warning AppCompatImageView. inflate creates the tree, and bind finds the
 * three children in order, throwing a NullPointerException for the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for R.layout.holder_story_quest.
 */
public final class StoryQuestBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialTextView hintTextView;

    @NonNull public final ImageView rewardImageView;

    @NonNull public final AppCompatImageView warningImageView;

    /**
     * Only assigns; all null checking lives in bind.
     */
    public StoryQuestBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView hintTextView,
            @NonNull ImageView rewardImageView,
            @NonNull AppCompatImageView warningImageView) {
        this.root = root;
        this.hintTextView = hintTextView;
        this.rewardImageView = rewardImageView;
        this.warningImageView = warningImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryQuestBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryQuestBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when present, supplies layout params without attaching. Attaching happens
        // only through the addView below, which requires a non-null parent.
        View root = inflater.inflate(R.layout.holder_story_quest, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryQuestBinding bind(@NonNull View rootView) {
        // Keeps the ID of the lookup in progress for the error message.
        int id;
        missingId:
        {
            id = R.id.hintTextView;
            MaterialTextView hintTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (hintTextView == null) {
                break missingId;
            }

            id = R.id.rewardImageView;
            ImageView rewardImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (rewardImageView == null) {
                break missingId;
            }

            // Checked last, so it is reported only if hintTextView and rewardImageView were both
            // found.
            id = R.id.warningImageView;
            AppCompatImageView warningImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (warningImageView == null) {
                break missingId;
            }

            // Reached only when all three views were found. The root cast throws a
            // ClassCastException if the root is not a ConstraintLayout.
            return new StoryQuestBinding(
                    (ConstraintLayout) rootView,
                    hintTextView,
                    rewardImageView,
                    warningImageView);
        }
        // Example: with the hint view present but rewardImageView absent, the block exits at the
        // second check and the message names the rewardImageView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
