/*
 * Inflates the holder_rocket_include layout straight into a parent supplied by the caller and
 * binds the resulting views: three columns, each with three ImageViews and a MaterialTextView.
 * inflateInclude attaches the content to the parent and then calls bind on that parent, so the
 * binding's root is the parent itself rather than a new view. bind requires a Space plus the
 * twelve column views, checked column by column. It throws a NullPointerException naming the first
 * ID it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

/** Strict ViewBinding for R.layout.holder_rocket_include. */
public final class RocketIncludeBinding implements ViewBinding {
    /**
     * Typed as a plain View because bind receives the parent from inflateInclude, or whatever view
     * a caller passes, and never casts it.
     */
    @NonNull public final View root;

    @NonNull public final ImageView trColumn1Row1ImageView;

    @NonNull public final ImageView trColumn1Row2ImageView;

    @NonNull public final ImageView trColumn1Row3ImageView;

    @NonNull public final MaterialTextView trColumn1TextView;

    @NonNull public final ImageView trColumn2Row1ImageView;

    @NonNull public final ImageView trColumn2Row2ImageView;

    @NonNull public final ImageView trColumn2Row3ImageView;

    @NonNull public final MaterialTextView trColumn2TextView;

    @NonNull public final ImageView trColumn3Row1ImageView;

    @NonNull public final ImageView trColumn3Row2ImageView;

    @NonNull public final ImageView trColumn3Row3ImageView;

    @NonNull public final MaterialTextView trColumn3TextView;

    /**
     * Parameters run from column 1 to column 3, and within each column rows 1 to 3, then the text
     * view. All nine images share the type ImageView, so a swapped argument still compiles.
     */
    public RocketIncludeBinding(
            @NonNull View root,
            @NonNull ImageView trColumn1Row1ImageView,
            @NonNull ImageView trColumn1Row2ImageView,
            @NonNull ImageView trColumn1Row3ImageView,
            @NonNull MaterialTextView trColumn1TextView,
            @NonNull ImageView trColumn2Row1ImageView,
            @NonNull ImageView trColumn2Row2ImageView,
            @NonNull ImageView trColumn2Row3ImageView,
            @NonNull MaterialTextView trColumn2TextView,
            @NonNull ImageView trColumn3Row1ImageView,
            @NonNull ImageView trColumn3Row2ImageView,
            @NonNull ImageView trColumn3Row3ImageView,
            @NonNull MaterialTextView trColumn3TextView) {
        this.root = root;
        this.trColumn1Row1ImageView = trColumn1Row1ImageView;
        this.trColumn1Row2ImageView = trColumn1Row2ImageView;
        this.trColumn1Row3ImageView = trColumn1Row3ImageView;
        this.trColumn1TextView = trColumn1TextView;
        this.trColumn2Row1ImageView = trColumn2Row1ImageView;
        this.trColumn2Row2ImageView = trColumn2Row2ImageView;
        this.trColumn2Row3ImageView = trColumn2Row3ImageView;
        this.trColumn2TextView = trColumn2TextView;
        this.trColumn3Row1ImageView = trColumn3Row1ImageView;
        this.trColumn3Row2ImageView = trColumn3Row2ImageView;
        this.trColumn3Row3ImageView = trColumn3Row3ImageView;
        this.trColumn3TextView = trColumn3TextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static RocketIncludeBinding inflateInclude(
            @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // Fails fast with a NullPointerException whose message is "parent", before the inflater
        // sees the null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated content to parent, so the views are
        // already in place when bind searches parent for them.
        inflater.inflate(R.layout.holder_rocket_include, parent);
        // Because bind receives parent rather than a separately inflated root, getRoot returns the
        // container the caller supplied.
        return bind(parent);
    }

    @NonNull
    public static RocketIncludeBinding bind(@NonNull View rootView) {
        // Records the ID of the current lookup so the error after the block names the view that
        // was not found.
        int id;
        missingId:
        {
            // bottomSpace is required but not kept. Since it is checked first, a parent lacking it
            // fails before any column view is looked up.
            id = R.id.bottomSpace;
            Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);

            if (bottomSpace == null) {
                break missingId;
            }

            // The search covers only what lies beneath rootView, so the twelve column views must
            // be descendants of the container.
            id = R.id.trColumn1Row1ImageView;
            ImageView trColumn1Row1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn1Row1ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn1Row2ImageView;
            ImageView trColumn1Row2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn1Row2ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn1Row3ImageView;
            ImageView trColumn1Row3ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn1Row3ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn1TextView;
            MaterialTextView trColumn1TextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn1TextView == null) {
                break missingId;
            }

            // Column 2 is reached only after all four column 1 views were found.
            id = R.id.trColumn2Row1ImageView;
            ImageView trColumn2Row1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn2Row1ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn2Row2ImageView;
            ImageView trColumn2Row2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn2Row2ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn2Row3ImageView;
            ImageView trColumn2Row3ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn2Row3ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn2TextView;
            MaterialTextView trColumn2TextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn2TextView == null) {
                break missingId;
            }

            // Column 3 follows the same pattern, and its text view is the last of the thirteen
            // checks.
            id = R.id.trColumn3Row1ImageView;
            ImageView trColumn3Row1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn3Row1ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn3Row2ImageView;
            ImageView trColumn3Row2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn3Row2ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn3Row3ImageView;
            ImageView trColumn3Row3ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn3Row3ImageView == null) {
                break missingId;
            }

            id = R.id.trColumn3TextView;
            MaterialTextView trColumn3TextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (trColumn3TextView == null) {
                break missingId;
            }

            // rootView is stored as given, with no cast, so any View type can be the root.
            return new RocketIncludeBinding(
                    rootView,
                    trColumn1Row1ImageView,
                    trColumn1Row2ImageView,
                    trColumn1Row3ImageView,
                    trColumn1TextView,
                    trColumn2Row1ImageView,
                    trColumn2Row2ImageView,
                    trColumn2Row3ImageView,
                    trColumn2TextView,
                    trColumn3Row1ImageView,
                    trColumn3Row2ImageView,
                    trColumn3Row3ImageView,
                    trColumn3TextView);
        }
        // Example: a parent holding every view except trColumn2Row2ImageView fails on the seventh
        // check, and the message ends in id/trColumn2Row2ImageView.
        String missingId = rootView.getResources().getResourceName(id);
        // This throw leaves inflateInclude after the content has already been added to parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
