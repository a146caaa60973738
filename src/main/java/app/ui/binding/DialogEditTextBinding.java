package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;

/** A view binding for the views in the {@code dialog_edit_text.xml} layout.
 *
 * <p>This class implements the {@link androidx.viewbinding.ViewBinding}
 * interface.
 */
public final class DialogEditTextBinding implements ViewBinding {
    /** The root view of the bound layout.
     */
    public final ConstraintLayout root;

    /** Constructs the view binding for the given root view.
     *
     * @param root The root view of the bound layout.
     */
    public DialogEditTextBinding(
            final ConstraintLayout root
    ) {
        this.root = root;
    }

    /** Binds a root view inflated from this layout, checking that every
     * required child view is present.
     *
     * @param viewArgument The root view of the inflated layout.
     * @return A view binding object for the given view.
     * @throws java.lang.NullPointerException If one of the required views
     *                                        has not been found.
     */
    public static DialogEditTextBinding bind(
            final View viewArgument
    ) {
        // id always holds the ID being looked up, so when a lookup returns null the exception
        // names that view. The checks run in this fixed order, so a layout missing several views
        // reports textInputEditText first.
        int id = R.id.textInputEditText;

        // The found child views are only tested for presence and are not kept. This binding
        // exposes only the root.
        if ((ViewBindings.findChildViewById(viewArgument, id)) != null) {
            id = R.id.textInputLayout;

            if ((ViewBindings.findChildViewById(viewArgument, id)) != null) {
                id = R.id.titleTextView;

                if ((ViewBindings.findChildViewById(viewArgument, id)) != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException instead of returning a binding.
                    return new DialogEditTextBinding(
                            (ConstraintLayout) viewArgument
                    );
                }
            }
        }

        // Reached only after a lookup returned null. id is still the ID of that failed lookup.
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
    public static DialogEditTextBinding inflate(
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
    public static DialogEditTextBinding inflate(
            final LayoutInflater inflaterArgument,
            final ViewGroup parent,
            final boolean attachToParentArgument
    ) {
        // attachToRoot is false so that the returned view is the inflated root, not the parent.
        // The parent still supplies layout parameters. Attaching happens separately below.
        final View view = inflaterArgument.inflate(
                R.layout.dialog_edit_text,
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
