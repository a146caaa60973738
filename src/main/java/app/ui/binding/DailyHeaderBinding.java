/*
 * Binds the header row layout by checking that the header text view exists under the root and then
 * keeping only the root, exposed as both rootView and container. inflate builds the layout and
 * passes its root to bind, and bind may also be used on a view inflated elsewhere. A missing
 * header view raises a NullPointerException naming its resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the <code>holder_daily_6_header.xml</code> layout.
 */
public final class DailyHeaderBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final ViewGroup container;

    public DailyHeaderBinding(@NonNull ViewGroup rootView, @NonNull ViewGroup container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets parent only for layout params and is told not to attach; the manual
        // addView then attaches when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_daily_6_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyHeaderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // The header text view is required but not stored, so its lookup only makes its
            // presence a condition of a successful bind.
            id = R.id.headerItemTextView;
            MaterialTextView headerItemTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (headerItemTextView == null) {
                break missingId;
            }

            ViewGroup container = (ViewGroup) rootView;

            return new DailyHeaderBinding((ViewGroup) rootView, container);
        }
        // getResourceName yields a string of the form package:id/entry, so a missing header view
        // produces a message ending in id/headerItemTextView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
