/*
 * Binds a daily row with a title and up to six reward images. The layout chosen at construction
 * decides which nested bindings exist. The three-slot binding exists only for the 3 and 6 layouts,
 * and the monsters binding only for the 6 layouts. setEntity takes each slot from the most
 * specific binding that exists and hands the views to the entity's bindRewards with a Glide
 * loader. It then calls updateCountDown, which subclasses override to change the title ticker.
 */
package app.dailylist

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.RequestManager
import com.lornetec.pocketquest.R
import app.daily.DailyUiEntity
import app.list.BindingViewHolder
import app.ticker.TickerStateFlow
import app.ui.binding.DailyArrowBinding
import app.ui.binding.DailyHolderBinding
import app.ui.binding.DailyMonstersBinding
import app.ui.binding.DailyThreeHolderBinding
import app.ui.binding.IncludeDaily3Binding
import app.ui.binding.IncludeDailyBinding
import kotlinx.coroutines.CoroutineScope

open class DailyMonsterHolder<V : ViewBinding>(
    viewGroup: ViewGroup,
    @LayoutRes private val layoutRes: Int,
    inflater: Inflater<V>,
    val requestManager: RequestManager,
    val stateFlow: TickerStateFlow,
    val scope: CoroutineScope,
) : BindingViewHolder<V, DailyUiEntity>(
    viewGroup, inflater
) {
    /**
     * The bind runs on the root for every layout, so every layout given to this holder must
     * contain the included daily views.
     */
    private val baseBinding: Lazy<IncludeDailyBinding> = lazy {
        DailyHolderBinding.bind(binding.root).run { IncludeDailyBinding.bind(root) }
    }

    // Only the three- and six-monster layouts carry the third slot
    val extraBinding: Lazy<IncludeDaily3Binding?> = lazy {
        // For any other layoutRes the lazy value is null, so getExtraBinding returns null and
        // slots fall back to the base binding.
        val v: View? = if (layoutRes == R.layout.holder_daily_3 ||
            layoutRes == R.layout.holder_daily_3_header ||
            layoutRes == R.layout.holder_daily_6 ||
            layoutRes == R.layout.holder_daily_6_header
        ) binding.root else null
        v?.run {
            DailyThreeHolderBinding.bind(this).run { IncludeDaily3Binding.bind(root) }
        }
    }

    // Only the six-monster layouts carry slots four to six
    val fullBinding: Lazy<DailyMonstersBinding?> = lazy {
        // Null for the 3-slot and 1-slot layouts, which leaves slots four to six null in
        // setEntity.
        val v: View? = if (layoutRes == R.layout.holder_daily_6 ||
            layoutRes == R.layout.holder_daily_6_header
        ) binding.root else null
        v?.run {
            DailyArrowBinding.bind(this).run { DailyMonstersBinding.bind(root) }
        }
    }

    fun getBaseBinding(): IncludeDailyBinding {
        return baseBinding.value
    }

    fun getExtraBinding(): IncludeDaily3Binding? {
        return extraBinding.value
    }

    fun getFullBinding(): DailyMonstersBinding? {
        return fullBinding.value
    }

    override fun setEntity(value: DailyUiEntity) {
        entity = value

        val fullBinding = getFullBinding()
        val extraBinding = getExtraBinding()
        val baseBinding = getBaseBinding()
        // Each slot prefers the six-slot binding, then the three-slot one, then the base one. For
        // example, with holder_daily_3 the six-slot binding is null, so slots one to three come
        // from the three-slot include and slots four to six are null.
        val monster1ImageView = fullBinding?.monster1ImageView
            ?: extraBinding?.monster1ImageView ?: baseBinding.monster1ImageView
        val monster2ImageView = fullBinding?.monster2ImageView
            ?: extraBinding?.monster2ImageView ?: baseBinding.monster2ImageView
        // Slot three has no base fallback, so it is null for any layout other than the 3 and 6
        // variants.
        val monster3ImageView = fullBinding?.monster3ImageView ?: extraBinding?.monster3ImageView
        val monster4ImageView = fullBinding?.monster4ImageView
        val monster5ImageView = fullBinding?.monster5ImageView
        val monster6ImageView = fullBinding?.monster6ImageView
        // Positions of 1000 or more hand the title view to bindRewards. Below that the title
        // argument is null, and updateCountDown drives the title instead: 999 gets the ticker,
        // 1000 goes to bindRewards. Each image is loaded with its own signature key and
        // transformation, so a changed key makes Glide load it afresh instead of reusing the
        // cached result.
        value.bindRewards(
            titleView = value.position.takeIf { it >= 1_000 }
                ?.let { baseBinding.titleItemTextView },
            rewardView1 = monster1ImageView,
            rewardView2 = monster2ImageView,
            rewardView3 = monster3ImageView,
            rewardView4 = monster4ImageView,
            rewardView5 = monster5ImageView,
            rewardView6 = monster6ImageView,
            bindReward = { imageView, image -> requestManager.load(image.drawable.value).signature(image.objectKey).transform(image.transformation).into(imageView) },
        )
        // Runs last, so an override sees the entity already stored and the reward views already
        // bound.
        updateCountDown(value)
    }

    /**
     * Starts the ticker only below position 1000, using the entity's hint and end time, the shared
     * ticker flow, the holder's scope and the daily event patterns.
     */
    open fun updateCountDown(value: DailyUiEntity) {
        if (value.position < 1_000) {
            getBaseBinding().titleItemTextView.start(
                value.hint,
                value.endTimeMillis,
                stateFlow,
                scope,
                R.string.daily_event_pattern,
                R.string.daily_event_ticker_pattern
            )
        }
    }

}
