/*
 * Binds the holder_daily_3 layout. The inflate overloads produce the view and bind checks that an
 * arrow image view exists below the root. Only the root is stored, once as rootView and once as
 * container, so the arrow view is not reachable through this binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;

public final class DailyThreeHolderBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup container;
    public final ViewGroup rootView;

    public DailyThreeHolderBinding(ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.rootView = viewGroup;
        this.container = viewGroup2;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }

    public static DailyThreeHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflation does not attach; when z is true the result is added to the parent, which must then
     * be non-null.
     */
    public static DailyThreeHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.holder_daily_3, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DailyThreeHolderBinding bind(View view) {
        // The arrow view is looked up only to reject layouts that lack it; it is not kept.
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.arrowImageView);
        if (appCompatImageView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.arrowImageView)));
        }
        ViewGroup viewGroup = (ViewGroup) view;
        return new DailyThreeHolderBinding((ViewGroup) view, viewGroup);
    }
}
