/*
 * Binds the dex entry layout, whose root must be a ConstraintLayout, to typed references for its
 * item image, shinyImageView and title text. inflate builds the layout and passes the new root to
 * bind, and bind also accepts a root inflated elsewhere. Each of the three children is required,
 * and the first missing one ends binding with a NullPointerException that names it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the <code>holder_dex.xml</code> layout.
 */
public final class DexHolderBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView dexItemImageView;

    @NonNull
    public final ImageView shinyImageView;

    @NonNull
    public final MaterialTextView titleTextView;

    public DexHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView dexItemImageView, @NonNull ImageView shinyImageView,
            @NonNull MaterialTextView titleTextView) {
        this.rootView = rootView;
        this.dexItemImageView = dexItemImageView;
        this.shinyImageView = shinyImageView;
        this.titleTextView = titleTextView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DexHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DexHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps parent's layout params on the returned
        // root. The optional addView attaches it afterwards and requires a non-null parent.
        View root = inflater.inflate(R.layout.holder_dex, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DexHolderBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is item image, shiny image, then title. Only the first missing view is
        // reported, because the break skips the remaining lookups.
        missingId: {
            id = R.id.dexItemImageView;
            ImageView dexItemImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (dexItemImageView == null) {
                break missingId;
            }

            id = R.id.shinyImageView;
            ImageView shinyImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (shinyImageView == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            MaterialTextView titleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            // The root is cast only after all three children are found, so a wrong root type shows
            // up as ClassCastException rather than the missing-view error.
            return new DexHolderBinding((ConstraintLayout) rootView, dexItemImageView, shinyImageView, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
