/*
 * Binds the activity_settings layout, whose root must be a CoordinatorLayout. The inflate
 * overloads create the view and bind verifies an app bar, a fragment container and a toolbar below
 * it. Only the root is kept, so hosts must find those children themselves.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;

import com.lornetec.pocketquest.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class SettingsActivityBinding implements androidx.viewbinding.ViewBinding {
    public final CoordinatorLayout rootView;

    public SettingsActivityBinding(CoordinatorLayout coordinatorLayout) {
        this.rootView = coordinatorLayout;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static SettingsActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent only supplies layout parameters during inflation; when z is true it must be
     * non-null because the view is added to it afterwards.
     */
    public static SettingsActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_settings, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static SettingsActivityBinding bind(View view) {
        // The chained condition sets i2 right before each lookup and stops at the first null.
        // Example: with the app bar and fragment container present but no toolbar, i2 ends as
        // R.id.toolbar, which is the id reported.
        int i2 = R.id.appBarLayout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null && ((FragmentContainerView) ViewBindings.findChildViewById(view, (i2 = R.id.fragmentContainer))) != null && ((MaterialToolbar) ViewBindings.findChildViewById(view, (i2 = R.id.toolbar))) != null) {
            // The cast to CoordinatorLayout runs only once all three views are found.
            return new SettingsActivityBinding((CoordinatorLayout) view);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
