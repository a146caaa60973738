/*
 * Swipe-to-refresh listener that hands every pull to the view model's updateAll and keeps no state
 * of its own.
 */
package app.common

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import dex.viewmodel.DexViewModel

/** Pulling the dex down loads the monsters again. */
class DexRefreshListener(private val viewModel: DexViewModel) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        viewModel.updateAll()
    }
}
