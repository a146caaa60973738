/*
 * A single Observer class serves three kinds of LiveData update, chosen by the kind number. Kind 0
 * passes a Throwable to the host's onError, and kind 1 drives a product grid's swipe-to-refresh
 * spinner from a Boolean. Any other kind feeds a story list into a fragment's adapter and its
 * progress and empty-state views. Each branch casts target and the emitted value to the types its
 * kind expects. A mismatch between kind and target therefore fails with ClassCastException on the
 * first emission.
 */
package app.ui2;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.binding.FragmentMainRocketBinding;
import app.ui.binding.StoryBinding2;
import app.ui.products.ProductGridFragment;
import app.story2.RewardsAdapter;
import ui.story.BaseStoryFragment;

import java.util.List;

// Observer shared by several subscriptions; kind selects which handler runs.
public final class DispatchObserver implements Observer {
    /**
     * Kind 0 expects a ViewModelHost target, kind 1 a ProductGridFragment, and every other value a
     * BaseStoryFragment.
     */
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(Object someObject) {
        switch (kind) {
            case 0:
                ((ViewModelHost) target).onError((Throwable) someObject);
                break;
            case 1: {
                ProductGridFragment fragment = (ProductGridFragment) target;
                Boolean refreshing = (Boolean) someObject;
                // The binding may be null, for instance once the fragment's view is gone, in which
                // case the refresh update is dropped.
                FragmentMainRocketBinding binding = (FragmentMainRocketBinding) fragment.getBinding();
                SwipeRefreshLayout layout = binding != null ? binding.swipeRefresh : null;
                if (layout != null) {
                    layout.setRefreshing(refreshing);
                }
                break;
            }
            default: {
                BaseStoryFragment fragment = (BaseStoryFragment) target;
                List list = (List) someObject;
                // The adapter is created lazily on the first list emission and attached to the
                // RecyclerView at that point; later emissions reuse it.
                if (fragment.adapter == null) {
                    RewardsAdapter adapter = fragment.adapter = fragment.createAdapter();
                    StoryBinding2 initBinding = (StoryBinding2) fragment.getBinding();
                    RecyclerView recyclerView = initBinding != null ? initBinding.list : null;
                    if (recyclerView != null) {
                        recyclerView.setAdapter(adapter);
                    }
                }
                // The binding is fetched again and null-checked at each step, so the progress bar
                // is hidden only while a view exists.
                StoryBinding2 binding = (StoryBinding2) fragment.getBinding();
                View progressView = binding != null ? binding.progressBar : null;
                if (progressView != null) {
                    progressView.setVisibility(View.GONE);
                }
                androidx.recyclerview.widget.ListAdapter listAdapter = fragment.adapter;
                if (listAdapter != null) {
                    // The list is submitted to the adapter whether or not the view binding is
                    // present.
                    listAdapter.submitList(list);
                }
                StoryBinding2 emptyBinding = (StoryBinding2) fragment.getBinding();
                View emptyView = emptyBinding != null ? emptyBinding.storyUnavailableTextView : null;
                if (emptyView != null) {
                    // The empty-state text becomes visible only for an empty list. For example, an
                    // emission of zero items shows it, while a one-item list hides it.
                    emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                }
                break;
            }
        }
    }

    /**
     * The argument order is target first, then kind.
     */
    public DispatchObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
