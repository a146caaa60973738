/*
 * Binds a ConstraintLayout-rooted item layout with a divider view, an expand icon and a text view.
 * bind looks up the three children in order and keeps all of them; if any is missing it stops
 * there and throws with that id's resource name. inflate creates the detached tree, attaches it on
 * request, and then calls bind.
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

import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

public final class StoryStageBinding implements ViewBinding {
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
    public final MaterialTextView stageTextView;

    /**
     * Assigns the views directly with no checks; bind guarantees they are non-null.
     */
    public StoryStageBinding(@NonNull ConstraintLayout root, @NonNull View dividerItemTextView,
            @NonNull ImageView expandImageView, @NonNull MaterialTextView stageTextView) {
        this.root = root;
        this.dividerItemTextView = dividerItemTextView;
        this.expandImageView = expandImageView;
        this.stageTextView = stageTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryStageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryStageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the layout root; a non-null parent
        // still shapes its layout params.
        View root = inflater.inflate(R.layout.holder_story_stage, parent, false);
        // Manual attachment needs parent to be non-null when attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryStageBinding bind(@NonNull View rootView) {
        // id holds the id being looked up; if dividerItemTextView resolves but expandImageView
        // does not, the block is left with id equal to R.id.expandImageView and the message names
        // it.
        int id;
        missingId: {
            id = R.id.dividerItemTextView;
            // Returns null when no descendant has this id, which is what triggers the break.
            View dividerItemTextView = ViewBindings.findChildViewById(rootView, R.id.dividerItemTextView);
            if (dividerItemTextView == null) {
                break missingId;
            }

            id = R.id.expandImageView;
            ImageView expandImageView = ViewBindings.findChildViewById(rootView, R.id.expandImageView);
            if (expandImageView == null) {
                break missingId;
            }

            id = R.id.stageTextView;
            MaterialTextView stageTextView = ViewBindings.findChildViewById(rootView, R.id.stageTextView);
            if (stageTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // ConstraintLayout.
            return new StoryStageBinding((ConstraintLayout) rootView, dividerItemTextView,
                    expandImageView, stageTextView);
        }
        // Resolves the failing id to its resource name and throws, so no binding is built with a
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
