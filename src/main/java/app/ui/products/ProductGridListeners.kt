/*
 * Callbacks that ProductGridFragment gives to its views and LiveData: restoring the scroll
 * position and reloading, building the rocket adapter on first need, and pull-to-refresh.
 */
package app.ui.products

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter.RocketAdapter
import app.di5.Qualifiers
import app.prefs.RocketPreferences
import app.rocket.RocketUIEntity
import com.bumptech.glide.Glide

/** Posted on resume: the grid goes back to position and its rockets are loaded again. */
class ScrollToTopTask(private val fragment: ProductGridFragment, private val position: Int) : Runnable {
    override fun run() {
        // With no binding, the scroll is skipped. With no context, the reload is skipped too.
        fragment.binding?.list?.scrollToPosition(position)
        fragment.context?.let(fragment.viewModel::updateAll)
    }
}

/** The adapter is built and attached on the first list; each list is then handed to it. */
class RocketsObserver(private val fragment: ProductGridFragment) : Observer<List<RocketUIEntity>> {
    override fun onChanged(value: List<RocketUIEntity>) {
        // The adapter is built only when the fragment has none, so later lists reuse it. Its
        // coroutines run in the view lifecycle's scope.
        val adapter = fragment.adapter ?: RocketAdapter(
            fragment.viewLifecycleOwner.lifecycleScope,
            fragment.scope.get(RocketPreferences::class, Qualifiers.localDataQualifier, null),
            Glide.with(fragment),
            ErrorSnackbarHandler(fragment)
        ).also {
            // Stored on the fragment before being attached to the list, so the next emission finds
            // it.
            fragment.adapter = it
            fragment.binding?.list?.adapter = it
        }
        // Every emission, the first one included, reaches the adapter here.
        adapter.submitList(value)
    }
}

/** Pulling the grid down loads the rockets again. */
class GridRefreshListener(private val fragment: ProductGridFragment, private val view: View) :
        SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // Reloads with the list view's context, not the fragment's.
        fragment.viewModel.updateAll(view.context)
    }
}
