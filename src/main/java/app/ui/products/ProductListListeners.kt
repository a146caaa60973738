/*
 * Observers and a swipe listener that connect ProductListFragment's view model to its views. The
 * loading flag drives the refresh spinner. Each item list goes to an adapter made on the first
 * list. Three triggers all call viewModel.updateAll: a Unit event, a change of product details and
 * purchases, and a pull to refresh. Each class holds the fragment and reads its binding at call
 * time, so once the binding is null the view updates do nothing.
 */
package app.ui.products

import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.daily.DailyUiEntity
import app.dailylist.DailyListAdapter
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.bumptech.glide.Glide
import preferences.AnalyticsPreferences

/** The pull-to-refresh spinner follows the list's loading state. */
class LoadingObserver(private val fragment: ProductListFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding?.refreshLayout?.isRefreshing = value
    }
}

/**
 * The adapter is built and attached on the first list; each list is then handed to it, and the
 * list goes back to the top once it is shown.
 */
class ItemsObserver(private val fragment: ProductListFragment) : Observer<List<DailyUiEntity>> {
    override fun onChanged(value: List<DailyUiEntity>) {
        // fragment.adapter is null only until the first list arrives. The adapter made then is
        // stored on the fragment and attached to the list view, so later lists reuse it.
        // actionBar!! throws if the fragment has no action bar at that moment.
        val adapter = fragment.adapter ?: DailyListAdapter(
            fragment.scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null),
            fragment.scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null),
            fragment.scope.get(AnalyticsPreferences::class, Qualifiers.localDataQualifier, null),
            fragment.eventsLazy,
            fragment.statsLazy,
            Glide.with(fragment),
            fragment.actionBar!!,
            fragment.viewModel.tickerState,
            fragment.viewLifecycleOwner.lifecycleScope
        ).also {
            fragment.adapter = it
            fragment.binding?.list?.adapter = it
        }
        // Every list, the first included, goes through the same adapter instance. The scroll
        // runnable is handed over with the list rather than run here.
        adapter.submitList(value, ScrollToTopRunnable(fragment))
    }
}

/** A purchase that went through (billing answered OK or already owned) reloads the list. */
class ErrorObserver(private val fragment: ProductListFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // The Unit value carries nothing, so any emission reloads everything.
        fragment.viewModel.updateAll()
    }
}

/** New purchases reload the list, which shows or drops its ad rows by the purchase state. */
class PurchasesObserver(private val fragment: ProductListFragment) :
        Observer<Pair<List<ProductDetails>, List<Purchase>>> {
    override fun onChanged(value: Pair<List<ProductDetails>, List<Purchase>>) {
        // The pair is not read; any new products or purchases trigger a full reload.
        fragment.viewModel.updateAll()
    }
}

/** Pulling the list down loads it again. */
class RefreshListener(private val fragment: ProductListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // The spinner is not stopped here; LoadingObserver turns it off when the loading flag goes
        // false.
        fragment.viewModel.updateAll()
    }
}
