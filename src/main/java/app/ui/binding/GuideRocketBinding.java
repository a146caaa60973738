/*
 * Binds the fragment_guide_rocket layout and exposes its NestedScrollView root and three
 * MaterialTextView children. Both inflate overloads end in bind. bind requires six child IDs,
 * including a Space, a ConstraintLayout and a message text view that the binding does not keep,
 * and throws on the first one missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for R.layout.fragment_guide_rocket.
 */
public final class GuideRocketBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;

    @NonNull public final MaterialTextView bossTextView;

    @NonNull public final MaterialTextView specificMonsterTextView;

    @NonNull public final MaterialTextView standardTextView;

    /**
     * Takes views that were already found; all validation happens in bind.
     */
    public GuideRocketBinding(
            @NonNull NestedScrollView root,
            @NonNull MaterialTextView bossTextView,
            @NonNull MaterialTextView specificMonsterTextView,
            @NonNull MaterialTextView standardTextView) {
        this.root = root;
        this.bossTextView = bossTextView;
        this.specificMonsterTextView = specificMonsterTextView;
        this.standardTextView = standardTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static GuideRocketBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the returned root is unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideRocketBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A parent, when given, supplies layout params and is not attached at this step. A null
        // parent works when attachToParent is false, but with true, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_guide_rocket, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideRocketBinding bind(@NonNull View rootView) {
        // Remembers the ID under lookup so the throw after the block can name it.
        int id;
        missingId:
        {
            // The search covers only the root's descendants, so a match on the root's own ID does
            // not count.
            id = R.id.bossTextView;
            MaterialTextView bossTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (bossTextView == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);

            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (constraintLayout == null) {
                break missingId;
            }

            // messageTextView must be present for bind to succeed, even though the constructor
            // takes no such argument.
            id = R.id.messageTextView;
            MaterialTextView messageTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (messageTextView == null) {
                break missingId;
            }

            id = R.id.specificMonsterTextView;
            MaterialTextView specificMonsterTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (specificMonsterTextView == null) {
                break missingId;
            }

            id = R.id.standardTextView;
            MaterialTextView standardTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (standardTextView == null) {
                break missingId;
            }

            // Reached only when all six lookups returned non-null; the root is cast to
            // NestedScrollView here.
            return new GuideRocketBinding(
                    (NestedScrollView) rootView,
                    bossTextView,
                    specificMonsterTextView,
                    standardTextView);
        }
        // Example: with bossTextView present and bottomSpace absent, the block exits at the second
        // check and the message names the bottomSpace resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
