/*
 * Binds the holder_purchase_button_icon_two_light layout, whose ConstraintLayout root holds two
 * mirrored groups, left and right. Each group has a cost text view, a ScanImageView, an info image
 * view and a plain View. inflate produces the tree and passes it to bind. bind looks up all eight
 * children in order, keeps every one, and throws a NullPointerException naming the first missing
 * ID. All fields are final and are set once by the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.image.ScanImageView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for
 * R.layout.holder_purchase_button_icon_two_light.
 */
public final class PurchaseButtonIconBinding implements ViewBinding {
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialTextView leftCostTextView;

    @NonNull public final ScanImageView leftImageView;

    @NonNull public final AppCompatImageView leftInfoImageView;

    /**
     * Typed as a plain View, so bind applies no cast to it and accepts any view class under this
     * ID.
     */
    @NonNull public final View leftView;

    @NonNull public final MaterialTextView rightCostTextView;

    @NonNull public final ScanImageView rightImageView;

    @NonNull public final AppCompatImageView rightInfoImageView;

    @NonNull public final View rightView;

    /**
     * Takes the left group, then the right group. leftView and rightView share the type View, so
     * the compiler will not catch them being swapped.
     */
    public PurchaseButtonIconBinding(
            @NonNull ConstraintLayout root,
            @NonNull MaterialTextView leftCostTextView,
            @NonNull ScanImageView leftImageView,
            @NonNull AppCompatImageView leftInfoImageView,
            @NonNull View leftView,
            @NonNull MaterialTextView rightCostTextView,
            @NonNull ScanImageView rightImageView,
            @NonNull AppCompatImageView rightInfoImageView,
            @NonNull View rightView) {
        this.root = root;
        this.leftCostTextView = leftCostTextView;
        this.leftImageView = leftImageView;
        this.leftInfoImageView = leftInfoImageView;
        this.leftView = leftView;
        this.rightCostTextView = rightCostTextView;
        this.rightImageView = rightImageView;
        this.rightInfoImageView = rightInfoImageView;
        this.rightView = rightView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PurchaseButtonIconBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attachment; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PurchaseButtonIconBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving the parent lets the inflater build the root's layout params from it, while
        // attachToRoot false keeps the root detached until the addView below. That addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.holder_purchase_button_icon_two_light, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PurchaseButtonIconBinding bind(@NonNull View rootView) {
        // Set before each lookup so that, on failure, it holds the ID that came back null.
        int id;
        missingId:
        {
            id = R.id.leftCostTextView;
            MaterialTextView leftCostTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (leftCostTextView == null) {
                break missingId;
            }

            id = R.id.leftImageView;
            // The cast to ScanImageView throws a ClassCastException if the layout puts a different
            // view type under this ID.
            ScanImageView leftImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);

            if (leftImageView == null) {
                break missingId;
            }

            id = R.id.leftInfoImageView;
            AppCompatImageView leftInfoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (leftInfoImageView == null) {
                break missingId;
            }

            id = R.id.leftView;
            View leftView = ViewBindings.findChildViewById(rootView, id);

            if (leftView == null) {
                break missingId;
            }

            // The right group is checked only after the whole left group was found. A layout
            // missing views on both sides therefore reports a left one.
            id = R.id.rightCostTextView;
            MaterialTextView rightCostTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (rightCostTextView == null) {
                break missingId;
            }

            id = R.id.rightImageView;
            ScanImageView rightImageView = (ScanImageView) ViewBindings.findChildViewById(rootView, id);

            if (rightImageView == null) {
                break missingId;
            }

            id = R.id.rightInfoImageView;
            AppCompatImageView rightInfoImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);

            if (rightInfoImageView == null) {
                break missingId;
            }

            id = R.id.rightView;
            View rightView = ViewBindings.findChildViewById(rootView, id);

            if (rightView == null) {
                break missingId;
            }

            // Every looked-up view reaches the constructor, and the root is cast to
            // ConstraintLayout.
            return new PurchaseButtonIconBinding(
                    (ConstraintLayout) rootView,
                    leftCostTextView,
                    leftImageView,
                    leftInfoImageView,
                    leftView,
                    rightCostTextView,
                    rightImageView,
                    rightInfoImageView,
                    rightView);
        }
        // Example: a layout lacking only rightInfoImageView passes the first six checks and fails
        // at the seventh, giving a message that ends in id/rightInfoImageView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
