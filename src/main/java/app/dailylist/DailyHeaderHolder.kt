/*
 * Binds a monster row that also has a group header. It lets the parent bind the rewards and the
 * countdown first, then writes the entity's group into the header text view.
 */
package app.dailylist

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import app.daily.DailyUiEntity
import app.ticker.TickerStateFlow
import app.ui.binding.DailyHeaderHolderBinding
import kotlinx.coroutines.CoroutineScope

class DailyHeaderHolder<V : ViewBinding>(
    viewGroup: ViewGroup,
    @LayoutRes layoutRes: Int,
    inflater: Inflater<V>,
    requestManager: RequestManager,
    stateFlow: TickerStateFlow,
    scope: CoroutineScope,
) : DailyMonsterHolder<V>(viewGroup, layoutRes, inflater, requestManager, stateFlow, scope) {
    /**
     * Binds lazily against the root view the parent inflated, so the header views are looked up
     * once, on the first bind.
     */
    private val headerBinding: Lazy<DailyHeaderHolderBinding> = lazy {
        DailyHeaderHolderBinding.bind(binding.root)
    }

    override fun setEntity(value: DailyUiEntity) {
        super.setEntity(value)
        headerBinding.value.headerItemTextView.text = value.group
    }
}
