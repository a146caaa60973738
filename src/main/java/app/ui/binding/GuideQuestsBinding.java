/*
 * Inflates or wraps the fragment_guide_quests layout and exposes its NestedScrollView root and
 * five MaterialTextView children as final fields. inflate creates the tree, optionally adds it to
 * a parent, and then delegates to bind. bind checks seven child IDs in order and fails with a
 * NullPointerException naming the first absent one. The Space and the ConstraintLayout take part
 * in that check but are not kept on the binding.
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
 * Strict ViewBinding for R.layout.fragment_guide_quests.
 */
public final class GuideQuestsBinding implements ViewBinding {
    /**
     * getRoot returns this field, which is the exact view handed to bind, cast to
     * NestedScrollView.
     */
    @NonNull public final NestedScrollView root;

    @NonNull public final MaterialTextView dailyTextView;

    @NonNull public final MaterialTextView reportTextView;

    @NonNull public final MaterialTextView storyTextView;

    @NonNull public final MaterialTextView translateTextView;

    @NonNull public final MaterialTextView weeklyTextView;

    public GuideQuestsBinding(
            @NonNull NestedScrollView root,
            @NonNull MaterialTextView dailyTextView,
            @NonNull MaterialTextView reportTextView,
            @NonNull MaterialTextView storyTextView,
            @NonNull MaterialTextView translateTextView,
            @NonNull MaterialTextView weeklyTextView) {
        this.root = root;
        this.dailyTextView = dailyTextView;
        this.reportTextView = reportTextView;
        this.storyTextView = storyTextView;
        this.translateTextView = translateTextView;
        this.weeklyTextView = weeklyTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static GuideQuestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment, so the caller decides where the root
        // goes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideQuestsBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attachToRoot false lets the inflater build layout params from it
        // without attaching. The addView below attaches only when asked, and it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_guide_quests, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideQuestsBinding bind(@NonNull View rootView) {
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor call and reaching
        // the throw.
        missingId:
        {
            // Lookups run in this order, so when several views are absent the error names
            // bottomSpace before any later one.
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

            id = R.id.dailyTextView;
            MaterialTextView dailyTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (dailyTextView == null) {
                break missingId;
            }

            id = R.id.reportTextView;
            MaterialTextView reportTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (reportTextView == null) {
                break missingId;
            }

            id = R.id.storyTextView;
            MaterialTextView storyTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (storyTextView == null) {
                break missingId;
            }

            id = R.id.translateTextView;
            MaterialTextView translateTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (translateTextView == null) {
                break missingId;
            }

            id = R.id.weeklyTextView;
            MaterialTextView weeklyTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (weeklyTextView == null) {
                break missingId;
            }

            // Casting rootView can throw a ClassCastException even after every child was found, if
            // the layout's root is not a NestedScrollView.
            return new GuideQuestsBinding(
                    (NestedScrollView) rootView,
                    dailyTextView,
                    reportTextView,
                    storyTextView,
                    translateTextView,
                    weeklyTextView);
        }
        // id still holds the ID of the failed lookup. getResourceName turns it into a readable
        // name, and throws Resources.NotFoundException if these resources do not define it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
