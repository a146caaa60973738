/*
 * Binds the main purchase screen, a layout rooted in a NestedScrollView, to typed view references.
 * inflate creates the tree detached, optionally adds it to a parent, then hands the root to bind.
 * bind looks up seventeen child ids in a fixed order, and all seventeen must resolve before a
 * binding is returned. Only five of them are kept as fields beside the root; the rest are checked
 * for presence only. The first lookup that comes back null ends the search, and bind throws with
 * that id's resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

public final class PurchaseMainBinding implements ViewBinding {
    /**
     * The same object passed to bind, cast to NestedScrollView, and the value getRoot returns.
     */
    @NonNull
    public final NestedScrollView root;

    @NonNull
    public final MaterialTextView adsCostTextView;

    @NonNull
    public final ImageView adsInfoImageView;

    @NonNull
    public final MaterialTextView adsTextView;

    @NonNull
    public final FrameLayout formLayout;

    @NonNull
    public final FrameLayout iconsLayout;

    /**
     * Stores the given views as they are with no checks of its own, so bind is the path that
     * enforces the layout's required children.
     */
    public PurchaseMainBinding(@NonNull NestedScrollView root,
            @NonNull MaterialTextView adsCostTextView, @NonNull ImageView adsInfoImageView,
            @NonNull MaterialTextView adsTextView, @NonNull FrameLayout formLayout,
            @NonNull FrameLayout iconsLayout) {
        this.root = root;
        this.adsCostTextView = adsCostTextView;
        this.adsInfoImageView = adsInfoImageView;
        this.adsTextView = adsTextView;
        this.formLayout = formLayout;
        this.iconsLayout = iconsLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static PurchaseMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the new root rather than the parent; the parent, if
        // given, still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_purchase_main, parent, false);
        // Attachment is done by hand here, which needs a non-null parent whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseMainBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up, so after a break it names the first missing
        // view; if adsTextView is absent, the first two lookups succeed, id ends as
        // R.id.adsTextView and the message names that view.
        int id;
        // A break out of this labeled block skips the return and falls through to the error below;
        // the block can only end normally through its return.
        missingId: {
            id = R.id.adsCostTextView;
            // The lookup searches the root's descendants for the id and yields null when none
            // matches, and null is the only failure checked here; its generic result is cast to
            // the declared type at assignment, so a view of another class with this id throws
            // ClassCastException.
            MaterialTextView adsCostTextView = ViewBindings.findChildViewById(rootView, R.id.adsCostTextView);
            if (adsCostTextView == null) {
                break missingId;
            }

            id = R.id.adsInfoImageView;
            ImageView adsInfoImageView = ViewBindings.findChildViewById(rootView, R.id.adsInfoImageView);
            if (adsInfoImageView == null) {
                break missingId;
            }

            id = R.id.adsTextView;
            MaterialTextView adsTextView = ViewBindings.findChildViewById(rootView, R.id.adsTextView);
            if (adsTextView == null) {
                break missingId;
            }

            // The four background views, like the spacer, inner layout, label text views and
            // tinted image views below that get no field, are still required: any one missing
            // fails the whole bind.
            id = R.id.backgroundView0;
            ScanImageView backgroundView0 = ViewBindings.findChildViewById(rootView, R.id.backgroundView0);
            if (backgroundView0 == null) {
                break missingId;
            }

            id = R.id.backgroundView1;
            ScanImageView backgroundView1 = ViewBindings.findChildViewById(rootView, R.id.backgroundView1);
            if (backgroundView1 == null) {
                break missingId;
            }

            id = R.id.backgroundView2;
            ScanImageView backgroundView2 = ViewBindings.findChildViewById(rootView, R.id.backgroundView2);
            if (backgroundView2 == null) {
                break missingId;
            }

            id = R.id.backgroundView3;
            ScanImageView backgroundView3 = ViewBindings.findChildViewById(rootView, R.id.backgroundView3);
            if (backgroundView3 == null) {
                break missingId;
            }

            id = R.id.bottomSpace;
            Space bottomSpace = ViewBindings.findChildViewById(rootView, R.id.bottomSpace);
            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, R.id.constraintLayout);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.formLayout;
            FrameLayout formLayout = ViewBindings.findChildViewById(rootView, R.id.formLayout);
            if (formLayout == null) {
                break missingId;
            }

            id = R.id.formsTextView;
            MaterialTextView formsTextView = ViewBindings.findChildViewById(rootView, R.id.formsTextView);
            if (formsTextView == null) {
                break missingId;
            }

            id = R.id.greenLightOrangeLightImageView;
            ScanImageView greenLightOrangeLightImageView = ViewBindings.findChildViewById(rootView, R.id.greenLightOrangeLightImageView);
            if (greenLightOrangeLightImageView == null) {
                break missingId;
            }

            id = R.id.iconsLayout;
            FrameLayout iconsLayout = ViewBindings.findChildViewById(rootView, R.id.iconsLayout);
            if (iconsLayout == null) {
                break missingId;
            }

            id = R.id.iconsTextView;
            MaterialTextView iconsTextView = ViewBindings.findChildViewById(rootView, R.id.iconsTextView);
            if (iconsTextView == null) {
                break missingId;
            }

            id = R.id.pinkDarkOrangeLightImageView;
            ScanImageView pinkDarkOrangeLightImageView = ViewBindings.findChildViewById(rootView, R.id.pinkDarkOrangeLightImageView);
            if (pinkDarkOrangeLightImageView == null) {
                break missingId;
            }

            id = R.id.pinkDarkPinkLightImageView;
            ScanImageView pinkDarkPinkLightImageView = ViewBindings.findChildViewById(rootView, R.id.pinkDarkPinkLightImageView);
            if (pinkDarkPinkLightImageView == null) {
                break missingId;
            }

            id = R.id.pinkLightPinkLightImageView;
            ScanImageView pinkLightPinkLightImageView = ViewBindings.findChildViewById(rootView, R.id.pinkLightPinkLightImageView);
            if (pinkLightPinkLightImageView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a
            // NestedScrollView; only five of the seventeen found children are passed on.
            return new PurchaseMainBinding((NestedScrollView) rootView,
                    adsCostTextView, adsInfoImageView,
                    adsTextView, formLayout,
                    iconsLayout);
        }
        // Converts the numeric id to its full resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        // Failure is raised as an exception rather than returning a partly filled binding, so
        // every non-null field holds for any binding that is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
