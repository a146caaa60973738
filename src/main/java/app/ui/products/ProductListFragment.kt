/*
 * Sets up the daily list tab. It observes the view model's loading state and items, and the error
 * events and purchases of MainActivity's view model. It also wires pull-to-refresh and posts a
 * deferred task on resume. When the view is destroyed it releases the adapter's Glide manager,
 * clears its cached ad and detaches it from the list.
 */
package app.ui.products

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsHolder
import app.analytics.TranslatorAnalytics
import app.fragment.BindingFragment
import app.dailylist.DailyListAdapter
import app.overlay.DailyViewModel
import app.story2.DeferredHolderTask
import app.ui.binding.MainDailyBinding
import com.lornetec.pocketquest.view.activity.MainActivity

/** Products tab. */
class ProductListFragment : BindingFragment<MainDailyBinding, DailyViewModel>() {

    /**
     * Each lazy resolves its type from scope on first access under a lock, so concurrent callers
     * get one instance.
     */
    val eventsLazy: Lazy<TranslatorAnalytics> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get(TranslatorAnalytics::class, null, null) }
    internal val statsLazy: Lazy<AnalyticsHolder> =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get(AnalyticsHolder::class, null, null) }

    /** Adapter for the purchases. */
    internal var adapter: DailyListAdapter? = null

    override fun onDestroyView() {
        adapter?.let { current ->
            try {
                // Glide teardown errors are ignored so the rest of the cleanup still runs.
                current.glideManager.onDestroy()
            } catch (e: Throwable) {
            }

            // Cleared so the adapter no longer holds the ad once the view is gone.
            current.cacheAd = null
        }
        adapter = null
        binding?.list?.let {
            try {
                // Failures here are swallowed so super.onDestroyView is always reached.
                it.setAdapter(null)
            } catch (e: Throwable) {
            }
        }
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // post defers the task to the view's queue, and nothing is queued when view is null.
        view?.post(DeferredHolderTask(this, 1))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        viewModel.loadingState.observe(viewLifecycleOwner, LoadingObserver(this))
        viewModel.items.observe(viewLifecycleOwner, ItemsObserver(this))

        // The cast throws if the fragment sits in any activity other than MainActivity.
        val activity = requireActivity() as MainActivity
        val mainViewModel = activity.viewModel
        // These observers are tied to the view lifecycle, so the activity-level LiveData drops
        // them when this view is destroyed.
        mainViewModel.errorEvent.observe(viewLifecycleOwner, ErrorObserver(this))
        mainViewModel.purchasesLiveData.observe(viewLifecycleOwner, PurchasesObserver(this))
        binding?.refreshLayout?.setOnRefreshListener(RefreshListener(this))
    }

    companion object {
        /** Scroll to top position. */
        const val SCROLL_TO_TOP = 0
    }
}
