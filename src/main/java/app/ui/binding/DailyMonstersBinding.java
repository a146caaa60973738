/*
 * Gives typed access to six monster image views and a countdown title view from an included
 * layout. Unlike an inflate that returns a fresh root, inflateInto adds the layout's views to a
 * supplied parent and binds against that parent, so getRoot returns the caller's container. bind
 * looks up the seven views in a fixed order and stops at the first missing one, reporting its
 * resource name.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.lornetec.pocketquest.view.widget.time.PrefixCountDownTextView;

import java.util.Objects;

/**
 * ViewBinding class for the <code>include_daily_6.xml</code> layout.
 * <p>
 * Use {@link #inflateInto(LayoutInflater, ViewGroup)} to inflate the layout into
 * a parent view, which then serves as the root.
 */
public final class DailyMonstersBinding implements ViewBinding {
    /**
     * This is either the parent given to inflateInto or whatever view was handed to bind, and it
     * is never cast, so any View type is accepted as the root.
     */
    @NonNull
    public final View rootView;

    @NonNull
    public final ImageView monster1ImageView;

    @NonNull
    public final ImageView monster2ImageView;

    @NonNull
    public final ImageView monster3ImageView;

    @NonNull
    public final ImageView monster4ImageView;

    @NonNull
    public final ImageView monster5ImageView;

    @NonNull
    public final ImageView monster6ImageView;

    @NonNull
    public final PrefixCountDownTextView titleItemTextView;

    public DailyMonstersBinding(@NonNull View rootView, @NonNull ImageView monster1ImageView,
            @NonNull ImageView monster2ImageView, @NonNull ImageView monster3ImageView,
            @NonNull ImageView monster4ImageView, @NonNull ImageView monster5ImageView,
            @NonNull ImageView monster6ImageView,
            @NonNull PrefixCountDownTextView titleItemTextView) {
        this.rootView = rootView;
        this.monster1ImageView = monster1ImageView;
        this.monster2ImageView = monster2ImageView;
        this.monster3ImageView = monster3ImageView;
        this.monster4ImageView = monster4ImageView;
        this.monster5ImageView = monster5ImageView;
        this.monster6ImageView = monster6ImageView;
        this.titleItemTextView = titleItemTextView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static DailyMonstersBinding inflateInto(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Checked up front because inflating with a null root would attach the views nowhere, and
        // bind would then run on null.
        Objects.requireNonNull(parent, "parent");
        // The two-argument inflate attaches the inflated views to parent, so the monster and title
        // views become descendants of parent and bind can find them by searching under it.
        inflater.inflate(R.layout.include_daily_6, parent);
        return bind(parent);
    }

    @NonNull
    public static DailyMonstersBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run monster1 through monster6 and then the title. If monster3 is missing, id
        // still holds R.id.monster3ImageView at the break and the message names that view, even if
        // later ones are missing too.
        missingId: {
            id = R.id.monster1ImageView;
            ImageView monster1ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster1ImageView == null) {
                break missingId;
            }

            id = R.id.monster2ImageView;
            ImageView monster2ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster2ImageView == null) {
                break missingId;
            }

            id = R.id.monster3ImageView;
            ImageView monster3ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster3ImageView == null) {
                break missingId;
            }

            id = R.id.monster4ImageView;
            ImageView monster4ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster4ImageView == null) {
                break missingId;
            }

            id = R.id.monster5ImageView;
            ImageView monster5ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster5ImageView == null) {
                break missingId;
            }

            id = R.id.monster6ImageView;
            ImageView monster6ImageView = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (monster6ImageView == null) {
                break missingId;
            }

            id = R.id.titleItemTextView;
            // The cast throws ClassCastException if the view with this ID is an ordinary text view
            // rather than a PrefixCountDownTextView.
            PrefixCountDownTextView titleItemTextView = (PrefixCountDownTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleItemTextView == null) {
                break missingId;
            }

            return new DailyMonstersBinding(rootView, monster1ImageView, monster2ImageView,
                    monster3ImageView, monster4ImageView, monster5ImageView, monster6ImageView,
                    titleItemTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
