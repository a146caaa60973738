/*
 * Holds typed references to the arrow row layout's views so callers do not repeat ID lookups. A
 * caller either inflates the layout, which hands the new root to bind, or calls bind on a view
 * inflated elsewhere. bind checks for the one required child, the arrow image, and fails at once
 * with that view's resource name if it is absent. The root is exposed twice, as rootView and as
 * container, and both fields point to the same ViewGroup.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;

/**
 * ViewBinding class for the <code>holder_daily_6.xml</code> layout.
 */
public final class DailyArrowBinding implements ViewBinding {
    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final AppCompatImageView arrowImageView;

    @NonNull
    public final ViewGroup container;

    public DailyArrowBinding(@NonNull ViewGroup rootView,
            @NonNull AppCompatImageView arrowImageView, @NonNull ViewGroup container) {
        this.rootView = rootView;
        this.arrowImageView = arrowImageView;
        this.container = container;
    }

    @Override
    @NonNull
    public ViewGroup getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyArrowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DailyArrowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach set to false lets the inflater build layout params from
        // parent while still returning the layout's own root, and the attach is then done by hand.
        // With attachToParent true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.holder_daily_6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DailyArrowBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the ID currently being looked up, so a break out of the block leaves the
        // missing view's ID for the error message below.
        missingId: {
            id = R.id.arrowImageView;
            AppCompatImageView arrowImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (arrowImageView == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the root is not a ViewGroup, and the same
            // object becomes both rootView and container.
            ViewGroup container = (ViewGroup) rootView;

            return new DailyArrowBinding((ViewGroup) rootView, arrowImageView, container);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
