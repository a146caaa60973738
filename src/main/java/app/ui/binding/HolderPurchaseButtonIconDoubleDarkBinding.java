package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

/** A view binding for the views in the
 * {@code holder_purchase_button_icon_double_dark.xml} layout.
 *
 * <p>This class implements the {@link androidx.viewbinding.ViewBinding}
 * interface.
 */
public final class HolderPurchaseButtonIconDoubleDarkBinding implements ViewBinding {
    /** The root view of the bound layout.
     */
    public final ConstraintLayout root;

    /** The view with layout ID {@code R.id.leftView}.
     */
    public final View leftView;

    /** The view with layout ID {@code R.id.rightView}.
     */
    public final View rightView;

    /** Constructs the view binding for the given root view and child views.
     *
     * @param root The root view of the bound layout.
     * @param leftView The view with layout ID {@code R.id.leftView}.
     * @param rightView The view with layout ID {@code R.id.rightView}.
     */
    public HolderPurchaseButtonIconDoubleDarkBinding(
            final ConstraintLayout root,
            final View leftView,
            final View rightView
    ) {
        this.root = root;
        this.leftView = leftView;
        this.rightView = rightView;
    }

    /** Binds a root view inflated from this layout, checking that every
     * required child view is present.
     *
     * @param viewArgument The root view of the inflated layout.
     * @return A view binding object for the given view.
     * @throws java.lang.NullPointerException If one of the required views
     *                                        has not been found.
     */
    public static HolderPurchaseButtonIconDoubleDarkBinding bind(
            final View viewArgument
    ) {
        // id tracks the current lookup, so the exception below names the first view that was not
        // found. The lookups run in this order: cost, info, left image, left view, right image,
        // right view.
        int id = R.id.costTextView;

        // These unbraced ifs nest, so each one guards the next. Any null drops out of the whole
        // nest to the throw, with id set to the failing lookup. Adding statements here without
        // braces would break that nesting.
        if (((MaterialTextView) ViewBindings
                .findChildViewById(viewArgument, id)) != null)

            if (((AppCompatImageView) ViewBindings
                    .findChildViewById(viewArgument, id = R.id.infoImageView)) != null)

                if (((ScanImageView) ViewBindings
                        .findChildViewById(viewArgument, id = R.id.leftImageView)) != null) {
                    // leftView and rightView are kept for the constructor because they are exposed
                    // as fields. The other views are checked for presence only. Their casts throw
                    // ClassCastException if a view with that ID has another type.
                    final View leftView = ViewBindings
                            .findChildViewById(viewArgument, id = R.id.leftView);

                    if (leftView != null)

                        if (((ScanImageView) ViewBindings
                                .findChildViewById(viewArgument, id = R.id.rightImageView)) != null) {
                            final View rightView = ViewBindings
                                    .findChildViewById(viewArgument, id = R.id.rightView);

                            // All six lookups succeeded here. The root cast throws
                            // ClassCastException if the layout root is not a ConstraintLayout.
                            if (rightView != null)
                                return new HolderPurchaseButtonIconDoubleDarkBinding(
                                        (ConstraintLayout) viewArgument,
                                        leftView,
                                        rightView
                                );
                        }
                }

        // Reached only when one of the nested lookups returned null.
        final String s = viewArgument
                .getResources()
                .getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(s));
    }

    /** Inflates the layout without a parent and binds it.
     *
     * @param inflaterArgument The layout inflater used to inflate the layout.
     * @return A view binding object for the inflated layout.
     * @throws java.lang.NullPointerException If one of the required views
     *                                        has not been found.
     */
    public static HolderPurchaseButtonIconDoubleDarkBinding inflate(
            final LayoutInflater inflaterArgument
    ) {
        return inflate(
                inflaterArgument,
                null,
                false
        );
    }

    /** Inflates the layout, optionally attaches it to a parent, and binds it.
     *
     * @param inflaterArgument The layout inflater used to inflate the layout.
     * @param parent The parent used for the layout parameters, and the view
     *               the layout is added to when attaching.
     * @param attachToParentArgument Whether the inflated view is added to the
     *                               parent view.
     * @return A view binding object for the inflated layout.
     * @throws java.lang.NullPointerException If one of the required views
     *                                        has not been found.
     */
    public static HolderPurchaseButtonIconDoubleDarkBinding inflate(
            final LayoutInflater inflaterArgument,
            final ViewGroup parent,
            final boolean attachToParentArgument
    ) {
        // attachToRoot is false so that the inflated root, not the parent, is returned and bound.
        // The parent still supplies layout parameters.
        final View view = inflaterArgument.inflate(
                R.layout.holder_purchase_button_icon_double_dark,
                parent,
                false
        );

        // parent must be non-null when attaching, because addView is called on it directly.
        if (attachToParentArgument) {
            parent.addView(view);
        }

        return bind(view);
    }

    /** Obtains the root view of the bound layout.
     *
     * @return The root view of the bound layout.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
