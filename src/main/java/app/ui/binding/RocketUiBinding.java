/*
 * Binds the holder_rocket_ui layout, whose ConstraintLayout root contains a background View, a
 * gender AppCompatImageView, a name MaterialTextView and two ImageViews. inflate builds the tree,
 * and bind looks up all five children in order. bind keeps each one and throws a
 * NullPointerException naming the first missing ID.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for R.layout.holder_rocket_ui.
 */
public final class RocketUiBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    /**
     * Has the plain View type, so bind accepts any view class under this ID.
     */
    @NonNull public final View backgroundView;

    @NonNull public final AppCompatImageView genderImageView;

    @NonNull public final MaterialTextView nameTextView;

    @NonNull public final ImageView type1ImageView;

    @NonNull public final ImageView type2ImageView;

    /**
     * type1ImageView and type2ImageView share a type, so swapping them at a call site compiles
     * without warning.
     */
    public RocketUiBinding(
            @NonNull ConstraintLayout root,
            @NonNull View backgroundView,
            @NonNull AppCompatImageView genderImageView,
            @NonNull MaterialTextView nameTextView,
            @NonNull ImageView type1ImageView,
            @NonNull ImageView type2ImageView) {
        this.root = root;
        this.backgroundView = backgroundView;
        this.genderImageView = genderImageView;
        this.nameTextView = nameTextView;
        this.type1ImageView = type1ImageView;
        this.type2ImageView = type2ImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static RocketUiBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the root comes back detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RocketUiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With attachToRoot false, the parent, if any, only provides layout params. The addView
        // below attaches when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.holder_rocket_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RocketUiBinding bind(@NonNull View rootView) {
        // Updated before each lookup so that, after a break, it holds the ID that failed.
        int id;
        missingId:
        {
            id = R.id.backgroundView;
            View backgroundView = ViewBindings.findChildViewById(rootView, id);

            if (backgroundView == null) {
                break missingId;
            }

            id = R.id.genderImageView;
            // The cast throws a ClassCastException if this ID belongs to a view that is not an
            // AppCompatImageView.
            AppCompatImageView genderImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (genderImageView == null) {
                break missingId;
            }

            id = R.id.nameTextView;
            MaterialTextView nameTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (nameTextView == null) {
                break missingId;
            }

            id = R.id.type1ImageView;
            ImageView type1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (type1ImageView == null) {
                break missingId;
            }

            // This is the last of five checks; passing it means every constructor argument is
            // non-null.
            id = R.id.type2ImageView;
            ImageView type2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (type2ImageView == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout; a layout with another root type fails here
            // with a ClassCastException.
            return new RocketUiBinding(
                    (ConstraintLayout) rootView,
                    backgroundView,
                    genderImageView,
                    nameTextView,
                    type1ImageView,
                    type2ImageView);
        }
        // Example: if nameTextView is absent, the first two checks pass, the third breaks out, and
        // the message names the nameTextView resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
