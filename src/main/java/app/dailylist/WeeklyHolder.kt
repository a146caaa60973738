/*
 * Weekly variant of the monster row. All reward binding comes from DailyMonsterHolder, and only
 * the title countdown differs.
 */
package app.dailylist

import android.text.SpannableString
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.daily.DailyUiEntity
import app.ticker.TickerStateFlow
import kotlinx.coroutines.CoroutineScope

class WeeklyHolder<V : ViewBinding>(
    viewGroup: ViewGroup,
    requestManager: RequestManager,
    @LayoutRes layoutRes: Int,
    inflater: Inflater<V>,
    stateFlow: TickerStateFlow,
    scope: CoroutineScope,
) : DailyMonsterHolder<V>(
    viewGroup, layoutRes, inflater, requestManager, stateFlow, scope
) {
    /**
     * Built from resources on the first countdown and reused on every later bind of this holder.
     */
    private val titleText: Lazy<SpannableString> = lazy {
        SpannableString(resources.run { getString(R.string.daily_weekly) })
    }

    /**
     * Unlike the parent, this starts the ticker at every position, with the weekly text and
     * patterns. Rows at position 1000 or more, which also pass the title view to bindRewards,
     * start it here too.
     */
    override fun updateCountDown(value: DailyUiEntity) {
        getBaseBinding().titleItemTextView.start(
            titleText.value,
            value.endTimeMillis,
            stateFlow,
            scope,
            R.string.daily_weekly_pattern,
            R.string.daily_weekly_ticker_pattern
        )
    }

}
