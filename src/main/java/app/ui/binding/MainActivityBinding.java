/*
 * Binds the activity_main layout, whose root must be a CoordinatorLayout. The inflate overloads
 * create the tree, and bind checks seven views below the root in a fixed order. An app bar and an
 * update layout are only validated. The bottom navigation, guide button, share image, toolbar and
 * view pager are stored. The root is stored twice, as rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.lornetec.pocketquest.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;

public final class MainActivityBinding implements androidx.viewbinding.ViewBinding {
    public final BottomNavigationView bottomNavigationView;
    /**
     * Filled with the same CoordinatorLayout as rootView by bind.
     */
    public final CoordinatorLayout container;
    public final MaterialButton guideButton;
    public final CoordinatorLayout rootView;
    public final ImageView shareImageView;
    public final MaterialToolbar toolbar;
    public final ViewPager2 viewPager;

    public MainActivityBinding(CoordinatorLayout coordinatorLayout, BottomNavigationView bottomNavigationView, CoordinatorLayout coordinatorLayout2, MaterialButton materialButton, ImageView imageView, MaterialToolbar materialToolbar, ViewPager2 viewPager2) {
        this.rootView = coordinatorLayout;
        this.bottomNavigationView = bottomNavigationView;
        this.container = coordinatorLayout2;
        this.guideButton = materialButton;
        this.shareImageView = imageView;
        this.toolbar = materialToolbar;
        this.viewPager = viewPager2;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static MainActivityBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation uses the parent only for layout parameters; when z is true the view is added
     * afterwards, so the parent must not be null then.
     */
    public static MainActivityBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.activity_main, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static MainActivityBinding bind(View view) {
        // The nested checks run in the order appBarLayout, bottomNavigationView, guideButton,
        // shareImageView, toolbar, updateLayout, viewPager. i2 is set before each lookup, so
        // falling out of any level reaches the throw with the id of the first view not found.
        // Example: if everything up to toolbar exists but updateLayout is missing, i2 is
        // R.id.updateLayout and viewPager is never searched.
        int i2 = R.id.appBarLayout;
        if (((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout)) != null) {
            i2 = R.id.bottomNavigationView;
            BottomNavigationView bottomNavigationView = (BottomNavigationView) ViewBindings.findChildViewById(view, R.id.bottomNavigationView);
            if (bottomNavigationView != null) {
                // The root cast happens only after the app bar and bottom navigation are found; a
                // non-CoordinatorLayout root then throws ClassCastException instead of the
                // missing-view exception.
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                i2 = R.id.guideButton;
                MaterialButton materialButton = (MaterialButton) ViewBindings.findChildViewById(view, R.id.guideButton);
                if (materialButton != null) {
                    i2 = R.id.shareImageView;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.shareImageView);
                    if (imageView != null) {
                        i2 = R.id.toolbar;
                        MaterialToolbar materialToolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                        if (materialToolbar != null) {
                            i2 = R.id.updateLayout;
                            if (((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.updateLayout)) != null) {
                                i2 = R.id.viewPager;
                                ViewPager2 viewPager2 = (ViewPager2) ViewBindings.findChildViewById(view, R.id.viewPager);
                                if (viewPager2 != null) {
                                    // coordinatorLayout is passed twice, making rootView and
                                    // container the same view.
                                    return new MainActivityBinding(coordinatorLayout, bottomNavigationView, coordinatorLayout, materialButton, imageView, materialToolbar, viewPager2);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
