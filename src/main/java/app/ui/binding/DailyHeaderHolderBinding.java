/*
 * Binds the holder_daily_2_header layout. Both inflate overloads build the view tree and hand it
 * to bind, which finds the required header text view below the root and wraps the root with it.
 * The same root ViewGroup is stored as both rootView and container, so the two fields always refer
 * to one view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

public final class DailyHeaderHolderBinding implements androidx.viewbinding.ViewBinding {
    public final MaterialTextView headerItemTextView;
    public final ViewGroup container;
    public final ViewGroup rootView;

    /**
     * When called from bind, the first and third arguments are the same ViewGroup, which makes
     * container and rootView identical.
     */
    public DailyHeaderHolderBinding(ViewGroup viewGroup, MaterialTextView materialTextView, ViewGroup viewGroup2) {
        this.rootView = viewGroup;
        this.headerItemTextView = materialTextView;
        this.container = viewGroup2;
    }

    @Override
    public ViewGroup getRoot() {
        return this.rootView;
    }

    public static DailyHeaderHolderBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is passed to the inflater with attach set to false, so it only supplies layout
     * parameters; when z is true the view is added by hand, so z true with a null parent fails in
     * addView.
     */
    public static DailyHeaderHolderBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.holder_daily_2_header, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    public static DailyHeaderHolderBinding bind(View view) {
        MaterialTextView materialTextView = (MaterialTextView) ViewBindings.findChildViewById(view, R.id.headerItemTextView);
        if (materialTextView == null) {
            // A layout without this id fails here, and the message carries the id's resource name
            // rather than its number.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.headerItemTextView)));
        }
        ViewGroup viewGroup = (ViewGroup) view;
        return new DailyHeaderHolderBinding((ViewGroup) view, materialTextView, viewGroup);
    }
}
