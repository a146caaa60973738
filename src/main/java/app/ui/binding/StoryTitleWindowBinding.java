/*
 * Binds the holder_story_title_window layout, whose root must be a ConstraintLayout. The inflate
 * overloads build the view and pass it to bind, which requires seven views below the root: a
 * barrier, two dividers, two image views, a countdown timer and a title. Only the two dividers are
 * stored, typed as plain View. The other five views are validated but must be found by callers if
 * they are needed.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.time.CountDownTextView;
import com.google.android.material.textview.MaterialTextView;

import android.widget.ImageView;

public final class StoryTitleWindowBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Held as a plain View because bind does not cast it, so any view type with this id is
     * accepted.
     */
    public final View dividerItemTextView;
    public final View topDividerItemTextView;
    public final ConstraintLayout rootView;

    public StoryTitleWindowBinding(ConstraintLayout constraintLayout, View view, View view2) {
        this.rootView = constraintLayout;
        this.dividerItemTextView = view;
        this.topDividerItemTextView = view2;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static StoryTitleWindowBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false during inflation; z true adds the result to the parent, which must then be
     * non-null.
     */
    public static StoryTitleWindowBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.holder_story_title_window, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static StoryTitleWindowBinding bind(View view) {
        String resourceName;
        View view2;
        View view3;
        // Lookups run in the order barrier, dividerItemTextView, expandImageView, infoImageView,
        // timerTextView, titleItemTextView, topDividerItemTextView. i2 is updated before each one,
        // so the exception names the first id not found. Example: if all views up to timerTextView
        // exist but that one is missing, i2 is R.id.timerTextView and the last two lookups never
        // run.
        int i2 = R.id.barrier;
        Barrier barrier = (Barrier) ViewBindings.findChildViewById(view, R.id.barrier);
        if (barrier != null && (view2 = ViewBindings.findChildViewById(view, (i2 = R.id.dividerItemTextView))) != null && ((ImageView) ViewBindings.findChildViewById(view, (i2 = R.id.expandImageView))) != null && ((ImageView) ViewBindings.findChildViewById(view, (i2 = R.id.infoImageView))) != null && ((CountDownTextView) ViewBindings.findChildViewById(view, (i2 = R.id.timerTextView))) != null && ((MaterialTextView) ViewBindings.findChildViewById(view, (i2 = R.id.titleItemTextView))) != null && (view3 = ViewBindings.findChildViewById(view, (i2 = R.id.topDividerItemTextView))) != null) {
            // The root is cast to ConstraintLayout only after all seven lookups succeed.
            return new StoryTitleWindowBinding((ConstraintLayout) view, view2, view3);
        }
        resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
