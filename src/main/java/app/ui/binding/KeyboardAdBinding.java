/*
 * Binds the keyboard ad panel layout, rooted at a ConstraintLayout. bind requires six children:
 * the hint text, the ad layout, three plain views and the video ad image. Only nextNextTopView,
 * nextTopView and topView are kept on the binding; the other three are checked for presence and
 * then dropped, so a caller needing them has to look them up from the root. The first missing view
 * in lookup order is the one named in the thrown exception.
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
import androidx.viewbinding.ViewBinding;

import com.lornetec.ad.view.widget.ItemAdLayout;
import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding class for the <code>keyboard_ad.xml</code> layout.
 */
public final class KeyboardAdBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final View nextNextTopView;

    @NonNull
    public final View nextTopView;

    @NonNull
    public final View topView;

    public KeyboardAdBinding(@NonNull ConstraintLayout rootView, @NonNull View nextNextTopView,
            @NonNull View nextTopView, @NonNull View topView) {
        this.rootView = rootView;
        this.nextNextTopView = nextNextTopView;
        this.nextTopView = nextTopView;
        this.topView = topView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static KeyboardAdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KeyboardAdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated with parent for layout params but not attached. attachToParent true
        // then adds it manually, so parent must be non-null in that case.
        View root = inflater.inflate(R.layout.keyboard_ad, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KeyboardAdBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Presence of this text view, the ad layout and the video image is enforced even
            // though none of them is stored.
            id = R.id.adHintTextView;
            MaterialTextView adHintTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
            if (adHintTextView == null) {
                break missingId;
            }

            id = R.id.itemAdLayout;
            ItemAdLayout itemAdLayout = (ItemAdLayout) ViewBindings.findChildViewById(rootView, id);
            if (itemAdLayout == null) {
                break missingId;
            }

            id = R.id.nextNextTopView;
            // This lookup has no cast, so any View type under this ID is accepted, unlike the
            // typed lookups around it.
            View nextNextTopView = ViewBindings.findChildViewById(rootView, id);
            if (nextNextTopView == null) {
                break missingId;
            }

            id = R.id.nextTopView;
            View nextTopView = ViewBindings.findChildViewById(rootView, id);
            if (nextTopView == null) {
                break missingId;
            }

            id = R.id.topView;
            View topView = ViewBindings.findChildViewById(rootView, id);
            if (topView == null) {
                break missingId;
            }

            id = R.id.videoAdImageView;
            AppCompatImageView videoAdImageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (videoAdImageView == null) {
                break missingId;
            }

            // The root cast happens last, so a non-ConstraintLayout root throws ClassCastException
            // only after all six children were found.
            return new KeyboardAdBinding((ConstraintLayout) rootView, nextNextTopView, nextTopView, topView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
