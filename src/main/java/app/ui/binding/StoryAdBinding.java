/*
 * Binds the story ad screen layout, whose root is a CoordinatorLayout. bind requires an app bar,
 * the ad layout and a ViewPager2, but keeps only the root and the ad layout. The app bar and pager
 * must exist for bind to succeed, yet they are not exposed and have to be reached through the
 * root. inflate creates the layout and passes its root to bind.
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

import com.lornetec.ad.view.widget.ItemAdLayout;
import com.lornetec.pocketquest.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * ViewBinding class for the <code>activity_story_ad.xml</code> layout.
 */
public final class StoryAdBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ItemAdLayout itemAdLayout;

    public StoryAdBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ItemAdLayout itemAdLayout) {
        this.rootView = rootView;
        this.itemAdLayout = itemAdLayout;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static StoryAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with parent but without attaching lets the root take parent's layout params.
        // attachToParent true then adds it manually and requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_story_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The app bar is checked first, so when it is absent the error names it regardless of
            // the other two views.
            id = R.id.appBarLayout;
            AppBarLayout appBarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarLayout == null) {
                break missingId;
            }

            // This local, viewPager, holds the root cast to CoordinatorLayout and is later passed
            // as the binding's root. The cast throws ClassCastException for any other root type,
            // before the remaining lookups run.
            CoordinatorLayout viewPager = (CoordinatorLayout) rootView;

            id = R.id.itemAdLayout;
            ItemAdLayout itemAdLayout = (ItemAdLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemAdLayout == null) {
                break missingId;
            }

            // The pager lookup is a requirement only: a missing pager stops binding with its ID in
            // the message, though the binding never keeps it.
            id = R.id.viewPager;
            ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
            if (viewPager2 == null) {
                break missingId;
            }

            return new StoryAdBinding(viewPager, itemAdLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
