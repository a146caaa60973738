/*
 * Binds the include_activity_story layout by inflating it straight into a given parent. The parent
 * then serves as the root, and bind checks it for a tab layout and a toolbar, keeping only the tab
 * layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

public final class IncludeActivityStoryBinding implements androidx.viewbinding.ViewBinding {
    public final View rootView;
    public final TabLayout tabLayout;

    public IncludeActivityStoryBinding(View view, TabLayout tabLayout) {
        this.rootView = view;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The two-argument inflate attaches the layout to the parent. The parent itself is then bound,
     * so getRoot returns the parent rather than a new view. A null parent is rejected up front
     * with a NullPointerException whose message is "parent".
     */
    public static IncludeActivityStoryBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Objects.requireNonNull(viewGroup, "parent");
        layoutInflater.inflate(R.layout.include_activity_story, viewGroup);
        return bind(viewGroup);
    }

    public static IncludeActivityStoryBinding bind(View view) {
        String resourceName;
        // i2 starts at tabLayout and switches to toolbar only after the tab layout is found, so
        // the exception names the first id that is absent.
        int i2 = R.id.tabLayout;
        TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
        if (tabLayout != null && ((MaterialToolbar) ViewBindings.findChildViewById(view, (i2 = R.id.toolbar))) != null) {
            return new IncludeActivityStoryBinding(view, tabLayout);
        }
        resourceName = view.getResources().getResourceName(i2);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
