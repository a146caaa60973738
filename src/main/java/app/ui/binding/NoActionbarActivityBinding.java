/*
 * Binds the activity_no_actionbar layout, whose root must be a CoordinatorLayout. The inflate
 * overloads build the view and pass it to bind. bind requires a floating action button and a
 * fragment container below the root. It keeps the button and the root, while the fragment
 * container is only checked for presence.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lornetec.pocketquest.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class NoActionbarActivityBinding implements androidx.viewbinding.ViewBinding {
    public final FloatingActionButton fab;
    public final CoordinatorLayout rootView;

    public NoActionbarActivityBinding(CoordinatorLayout coordinatorLayout, FloatingActionButton floatingActionButton) {
        this.rootView = coordinatorLayout;
        this.fab = floatingActionButton;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static NoActionbarActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * With attach false the parent contributes only layout parameters; z true adds the view
     * manually and needs a non-null parent.
     */
    public static NoActionbarActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_no_actionbar, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static NoActionbarActivityBinding bind(View view) {
        // i2 tracks the id being searched: it stays at fab if the button is missing and becomes
        // fragmentContainer only after the button is found. The thrown message therefore names
        // whichever of the two was absent first.
        int i2 = R.id.fab;
        FloatingActionButton floatingActionButton = (FloatingActionButton) ViewBindings.findChildViewById(view, R.id.fab);
        if (floatingActionButton != null && ((FragmentContainerView) ViewBindings.findChildViewById(view, (i2 = R.id.fragmentContainer))) != null) {
            // The root cast comes only after both lookups succeed, so a wrong root type surfaces
            // as ClassCastException, not as the missing-view exception.
            return new NoActionbarActivityBinding((CoordinatorLayout) view, floatingActionButton);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
