package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.lornetec.pocketquest.view.widget.time.DialogCountDownTextView;

/** A view binding for the views in the {@code dialog_event_christmas.xml}
 * layout.
 *
 * <p>This class implements the {@link androidx.viewbinding.ViewBinding}
 * interface.
 */
public final class DialogEventChristmasBinding implements ViewBinding {
    /** The root view of the bound layout.
     */
    public final ConstraintLayout root;

    /** Constructs the view binding for the given root view.
     *
     * @param root The root view of the bound layout.
     */
    public DialogEventChristmasBinding(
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
    public static
    DialogEventChristmasBinding bind(final View viewArgument) {
        // id is reassigned inside each operand, and && stops at the first null result. So when the
        // chain fails, id is left at the ID of the first missing view.
        int id = R.id.fifthImageView;

        // The order of these checks decides which ID the exception reports when several views are
        // missing. A view that is found but has another type fails its cast with
        // ClassCastException, not the missing-view exception. The found views are discarded, and
        // only the root is kept.
        if ((((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.firstImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.fourthImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.secondImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.sixthImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.sixthMonoImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.thirdImageView)) != null)

                && (((ScanImageView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.thirdMonoImageView)) != null)

                && (((DialogCountDownTextView) ViewBindings
                .findChildViewById(viewArgument, id = R.id.timerDialogTextView)) != null))
            return new DialogEventChristmasBinding((ConstraintLayout) viewArgument);

        // Reached only after some lookup returned null. id is still the ID of that lookup.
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
    public static DialogEventChristmasBinding inflate(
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
    public static DialogEventChristmasBinding inflate(
            final LayoutInflater inflaterArgument,
            final ViewGroup parent,
            final boolean attachToParentArgument
    ) {
        // attachToRoot is false so that the inflated root, not the parent, is passed to bind. The
        // parent still supplies layout parameters.
        final View view = inflaterArgument.inflate(
                R.layout.dialog_event_christmas,
                parent,
                false
        );

        // parent must be non-null when attaching, because addView is called on it without a check.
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
