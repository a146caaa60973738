/*
 * Binds a FrameLayout-rooted layout holding a list, a progress bar and a text view. bind looks up
 * those three children in order and keeps each one; the first that is missing stops the search and
 * raises an exception naming it. inflate creates the tree detached, attaches it by hand when
 * asked, and then calls bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import com.lornetec.pocketquest.R;
import com.google.android.material.textview.MaterialTextView;

public final class StoryBinding2 implements ViewBinding {
    @NonNull
    public final FrameLayout root;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final MaterialTextView storyUnavailableTextView;

    public StoryBinding2(@NonNull FrameLayout root, @NonNull RecyclerView list,
            @NonNull ProgressBar progressBar, @NonNull MaterialTextView storyUnavailableTextView) {
        this.root = root;
        this.list = list;
        this.progressBar = progressBar;
        this.storyUnavailableTextView = storyUnavailableTextView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return root;
    }

    @NonNull
    public static StoryBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached so the returned view is the layout root, then adds it to parent only on
     * request, which requires parent to be non-null in that case.
     */
    @NonNull
    public static StoryBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_story, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static StoryBinding2 bind(@NonNull View rootView) {
        // id tracks the lookup in progress; if list and progressBar resolve but
        // storyUnavailableTextView does not, id is R.id.storyUnavailableTextView when the block is
        // left and the message names that view.
        int id;
        missingId: {
            id = R.id.list;
            // Searches the root's descendants and returns null when no view has this id; the
            // result is cast to the declared type at assignment.
            RecyclerView list = ViewBindings.findChildViewById(rootView, R.id.list);
            if (list == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.storyUnavailableTextView;
            MaterialTextView storyUnavailableTextView = ViewBindings.findChildViewById(rootView, R.id.storyUnavailableTextView);
            if (storyUnavailableTextView == null) {
                break missingId;
            }

            // The root cast throws ClassCastException if the layout root is not a FrameLayout.
            return new StoryBinding2((FrameLayout) rootView, list, progressBar, storyUnavailableTextView);
        }
        // Resolves the failing id to its resource name and reports it as a NullPointerException,
        // so no binding with a null field is ever returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
