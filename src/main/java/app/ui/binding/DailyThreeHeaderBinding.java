/*
 * Binds the holder_daily_3_header layout. The inflate overloads build the view and pass it to
 * bind, which checks that a header text view exists below the root but keeps only the root. That
 * root is stored twice, as rootView and container.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

public final class DailyThreeHeaderBinding implements androidx.viewbinding.ViewBinding {
    public final ViewGroup container;
    public final ViewGroup rootView;

    public DailyThreeHeaderBinding(ViewGroup viewGroup, ViewGroup viewGroup2) {
        this.rootView = viewGroup;
        this.container = viewGroup2;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }

    public static DailyThreeHeaderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout parameters during inflation; z true with a null parent
     * fails when addView is called.
     */
    public static DailyThreeHeaderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.holder_daily_3_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DailyThreeHeaderBinding bind(View view) {
        // This lookup only validates the layout: the text view found is not passed to the
        // constructor, so callers must find it themselves.
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.headerItemTextView);
        if (materialTextView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.headerItemTextView)));
        }
        ViewGroup viewGroup = (ViewGroup) view;
        // The same cast root fills both fields.
        return new DailyThreeHeaderBinding((ViewGroup) view, viewGroup);
    }
}
