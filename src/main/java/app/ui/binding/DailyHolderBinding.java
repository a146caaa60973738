/*
 * Binds the holder_daily_2 layout. The inflate overloads create the view tree and pass it to bind,
 * which requires the arrow image view below the root and wraps the root with it. rootView and
 * container are filled with the same ViewGroup by bind, so changing one changes the view seen
 * through the other.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;

public final class DailyHolderBinding implements androidx.viewbinding.ViewBinding {
    public final AppCompatImageView arrowImageView;
    public final ViewGroup container;
    public final ViewGroup rootView;

    public DailyHolderBinding(ViewGroup viewGroup, AppCompatImageView appCompatImageView, ViewGroup viewGroup2) {
        this.rootView = viewGroup;
        this.arrowImageView = appCompatImageView;
        this.container = viewGroup2;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }

    public static DailyHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Attach is false during inflation, so the parent only shapes layout parameters; a true z adds
     * the view afterwards and needs a non-null parent.
     */
    public static DailyHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.holder_daily_2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DailyHolderBinding bind(View view) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrowImageView);
        if (appCompatImageView == null) {
            // A missing arrowImageView stops binding, and the exception names the id's resource
            // entry.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.arrowImageView)));
        }
        // The root is cast to ViewGroup, so a layout whose root is a plain View throws
        // ClassCastException here.
        ViewGroup viewGroup = (ViewGroup) view;
        return new DailyHolderBinding((ViewGroup) view, appCompatImageView, viewGroup);
    }
}
