/*
 * Binds the window_story layout and exposes only its LinearLayout root. bind still requires a
 * RecyclerView with ID list beneath that root, and throws a NullPointerException naming that ID
 * when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import com.lornetec.pocketquest.R;

import androidx.viewbinding.ViewBinding;

/**
 * Strict ViewBinding for R.layout.window_story.
 */
public final class StoryWindowBinding implements ViewBinding {
    @NonNull public final LinearLayout root;

    /**
     * Takes just the root and holds no child view.
     */
    public StoryWindowBinding(@NonNull LinearLayout root) {
        this.root = root;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryWindowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static StoryWindowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false keeps the root detached. If attachToParent is true, addView needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.window_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryWindowBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The list must exist under the root for bind to return.
            id = R.id.list;
            RecyclerView list = (RecyclerView) ViewBindings.findChildViewById(rootView, id);

            if (list == null) {
                break missingId;
            }

            // The cast throws a ClassCastException if the root is not a LinearLayout.
            return new StoryWindowBinding((LinearLayout) rootView);
        }
        // The only ID this can name is R.id.list, the single one checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
