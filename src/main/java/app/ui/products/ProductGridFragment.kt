package app.ui.products

import android.os.Bundle
import android.view.View
import app.adapter.RocketAdapter
import app.fragment.BindingFragment
import app.overlay.RocketViewModel
import app.ui.binding.FragmentMainRocketBinding
import app.ui2.DispatchObserver

/** Rocket Grid. */
class ProductGridFragment : BindingFragment<FragmentMainRocketBinding, RocketViewModel>() {
    /** Adapter for the rockets. */
    var adapter: RocketAdapter? = null

    /**
     * Sets up the rocket grid. When the view is created it observes the loading state and the
     * rocket list, and wires swipe-to-refresh. On resume it posts a task that scrolls the grid
     * back. When the view is destroyed it releases the adapter's Glide manager and detaches the
     * adapter.
     */
    override fun onDestroyView() {
        adapter?.let { current ->
            try {
                // Any error here is swallowed, so teardown always goes on to super.onDestroyView.
                current.glideManager.onDestroy()
            } catch (e: Throwable) {
            }
        }
        adapter = null
        binding?.list?.setAdapter(null)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // post defers the task to the view's message queue, and nothing is queued when view is
        // null.
        view?.post(ScrollToTopTask(this, 0))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // Both observers are tied to the view lifecycle, so they stop when the view is destroyed
        // and are registered again with each new view.
        viewModel.loadingState.observe(viewLifecycleOwner, DispatchObserver(this, 1))
        viewModel.rockets.observe(viewLifecycleOwner, RocketsObserver(this))
        binding?.swipeRefresh?.setOnRefreshListener(GridRefreshListener(this, view))
    }

    companion object {
        /** Scroll to top position. */
        const val SCROLL_TO_TOP = 0
    }
}
