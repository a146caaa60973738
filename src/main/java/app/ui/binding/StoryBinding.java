/*
 * Binds the story screen layout to its CoordinatorLayout root and its ViewPager2. bind first
 * checks for the app bar, which is required but not stored, then casts the root and finds the
 * pager. inflate builds the layout and passes the new root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.lornetec.pocketquest.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ViewBinding class for the <code>activity_story.xml</code> layout.
 */
public final class StoryBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ViewPager2 viewPager;

    public StoryBinding(@NonNull CoordinatorLayout rootView, @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent for layout params but not attached. attachToParent
        // true adds it afterwards and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // The local viewPager is the root cast to CoordinatorLayout, not the pager; the pager
            // is viewPager2, and the two go to the constructor in that order as root and pager.
            CoordinatorLayout viewPager = (CoordinatorLayout) rootView;

            id = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new StoryBinding(viewPager, viewPager2);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message names the first missing view. The app bar is checked first, so it is
        // reported even if the pager is also missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
