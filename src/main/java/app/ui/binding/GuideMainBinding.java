/*
 * Inflates or wraps the fragment_guide_main layout and hands its views back as typed fields. Both
 * inflate overloads funnel into bind, which looks up eight child IDs in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. The binding keeps only the
 * NestedScrollView root and the six MaterialTextView children. The Space and ConstraintLayout
 * lookups exist only to make those views mandatory. Every field is final and set once by the
 * constructor, so a binding keeps pointing at the view tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;

/** Strict ViewBinding for R.layout.fragment_guide_main. */
public final class GuideMainBinding implements ViewBinding {
    @NonNull public final NestedScrollView root;

    @NonNull public final MaterialTextView adsTextView;

    @NonNull public final MaterialTextView battleModeTextView;

    @NonNull public final MaterialTextView hideButtonTextView;

    @NonNull public final MaterialTextView keyboardTextView;

    @NonNull public final MaterialTextView questsTextView;

    @NonNull public final MaterialTextView rocketTextView;

    /**
     * Only stores the references and checks nothing, so callers that skip bind must pass the right
     * views themselves.
     */
    public GuideMainBinding(
            @NonNull NestedScrollView root,
            @NonNull MaterialTextView adsTextView,
            @NonNull MaterialTextView battleModeTextView,
            @NonNull MaterialTextView hideButtonTextView,
            @NonNull MaterialTextView keyboardTextView,
            @NonNull MaterialTextView questsTextView,
            @NonNull MaterialTextView rocketTextView) {
        this.root = root;
        this.adsTextView = adsTextView;
        this.battleModeTextView = battleModeTextView;
        this.hideButtonTextView = hideButtonTextView;
        this.keyboardTextView = keyboardTextView;
        this.questsTextView = questsTextView;
        this.rocketTextView = rocketTextView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    @NonNull
    public static GuideMainBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the inflated root detached and without layout params derived from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideMainBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false even when a parent is given, so the parent only shapes the root's
        // layout params and attaching happens by hand below. If attachToParent is true and parent
        // is null, addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_guide_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GuideMainBinding bind(@NonNull View rootView) {
        // Tracks the ID being looked up, so an early exit reports exactly the view that was
        // missing.
        int id;
        missingId:
        {
            // findChildViewById searches the root's children and their descendants, and returns
            // null when nothing matches.
            id = R.id.adsTextView;
            MaterialTextView adsTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (adsTextView == null) {
                break missingId;
            }

            id = R.id.battleModeTextView;
            MaterialTextView battleModeTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (battleModeTextView == null) {
                break missingId;
            }

            // The Space and the ConstraintLayout must exist, but neither is passed to the
            // constructor.
            id = R.id.bottomSpace;
            Space bottomSpace = (Space) ViewBindings.findChildViewById(rootView, id);

            if (bottomSpace == null) {
                break missingId;
            }

            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);

            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.hideButtonTextView;
            MaterialTextView hideButtonTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (hideButtonTextView == null) {
                break missingId;
            }

            id = R.id.keyboardTextView;
            MaterialTextView keyboardTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (keyboardTextView == null) {
                break missingId;
            }

            id = R.id.questsTextView;
            MaterialTextView questsTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (questsTextView == null) {
                break missingId;
            }

            id = R.id.rocketTextView;
            MaterialTextView rocketTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);

            if (rocketTextView == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the inflated root is not a NestedScrollView,
            // even after every child was found.
            return new GuideMainBinding(
                    (NestedScrollView) rootView,
                    adsTextView,
                    battleModeTextView,
                    hideButtonTextView,
                    keyboardTextView,
                    questsTextView,
                    rocketTextView);
        }
        // Example: if the views up to constraintLayout are found but hideButtonTextView is not, id
        // holds R.id.hideButtonTextView and the message ends with that view's resource name, in
        // package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
