/*
 * Feeds a RecyclerView with DailyUiEntity rows. Each row gets a numeric view type from its
 * entity's position field, its reward count and whether its group differs from the entry before,
 * and onCreateViewHolder builds the holder that type maps to. Negative position values mark the
 * social ad, weekly and special rows, zero marks an ad row, and other values are day rows split
 * into group headers and in-group items. All holders except AdItemViewHolder get the shared Glide
 * manager, and the weekly, header and day holders also share the ticker state flow and coroutine
 * scope.
 */
package app.dailylist

import android.content.Intent
import app.analytics.AnalyticsHolder
import app.analytics.TranslatorAnalytics
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.args.PurchaseActivityArgs
import com.bumptech.glide.RequestManager
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import kotlinx.coroutines.CoroutineScope
import app.daily.DailyUiEntity
import androidx.appcompat.app.ActionBar as HostActivity
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.list.BaseListAdapter
import app.list.BindingViewHolder
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.ticker.TickerStateFlow
import com.lornetec.core_ad.widget.BaseAdLayout

/**
 * The comparison lambda passed to BaseListAdapter looks at position alone: it returns true for two
 * entries with equal position even when their rewards or group differ.
 */
internal class DailyListAdapter(
        private val appPreferences: AppPreferences,
        private val themePreferences: ThemePreferences,
        private val analyticsPreferences: AnalyticsPreferences,
        private val clickAnalytics: Lazy<TranslatorAnalytics>,
        private val webAnalytics: Lazy<AnalyticsHolder>,
        private val requestManager: RequestManager,
        private val loader: HostActivity,
        private val stateFlow: TickerStateFlow,
        private val scope: CoroutineScope
) : BaseListAdapter<DailyUiEntity>({ old, new ->
    old.position == new.position
}) {

    private val adDelegate = AdLayoutDelegate()

    /** The Glide request manager of every row, released with the list's view. */
    val glideManager: RequestManager
        get() = requestManager

    // Holds the ad layout created last by an AdItemViewHolder. Any assignment, null included,
    // calls release on the old value, even when the new value is the same object.
    var cacheAd: BaseAdLayout? by adDelegate

    // Day view types: hundreds digit 2 for a day inside a group and 3 for a day opening a new group,
    // tens digit the reward layout (2, 3 or 6), units digit 2 below position 1000 and 1 from it on.
    override fun getItemViewType(position: Int): Int {
        // This is the previous entry, whatever kind of row it is, and it is null at adapter index
        // 0. For example, a day row with group "A" at index 0 gets isNewGroup true and a 3xx type.
        val previousItem = currentList.getOrNull(position - 1)
        val currentItem = itemAt(position)
        // Switches on the entity's own position field, not on the adapter index; the four special
        // values are matched before any day-row rule.
        return when (currentItem.position) {
            Int.MIN_VALUE -> Int.MIN_VALUE
            -1 -> when (currentItem.rewardList.size) {
                // An empty reward list falls to else and gets 16, the same type as four or more
                // rewards.
                1, 2 -> 11
                3 -> 13
                else -> 16
            }
            -2 -> when (currentItem.rewardList.size) {
                // The reward split is the same as for -1 and maps to the same WeeklyHolder
                // layouts. Distinct types only keep their holders in separate RecyclerView recycle
                // pools.
                1, 2 -> 2
                3 -> 3
                else -> 6
            }
            -3 -> -3
            else -> {
                val rewardCount = currentItem.rewardList.size
                // isSameGroup and isNewGroup are exact opposites: an empty group always counts as
                // the same group, and a non-empty group is new unless it equals the previous
                // entry's.
                val isGroupEmpty = currentItem.group.isEmpty()
                val isSameGroup = isGroupEmpty || currentItem.group == previousItem?.group
                val isNewGroup = !isGroupEmpty && currentItem.group != previousItem?.group
                when {
                    // Checked first, so position 0 is an ad row whatever its rewards or group.
                    currentItem.position == 0 -> 0
                    // Zero rewards also land here. Example: position 1500 with two rewards in the
                    // same group as the row above gives 221, and position 999 gives 222.
                    rewardCount < 3 && isSameGroup -> {
                        if (currentItem.position < 1000) 222 else 221
                    }
                    rewardCount == 3 && isSameGroup -> {
                        if (currentItem.position < 1000) 232 else 231
                    }
                    isNewGroup -> {
                        when {
                            rewardCount < 3 -> {
                                if (currentItem.position < 1000) 322 else 321
                            }
                            rewardCount == 3 -> {
                                if (currentItem.position < 1000) 332 else 331
                            }
                            else -> {
                                if (currentItem.position < 1000) 362 else 361
                            }
                        }
                    }
                    else -> {
                        // Only a same-group row with four or more rewards gets here, because the
                        // branches above take every new group and every count up to three.
                        if (currentItem.position < 1000) 262 else 261
                    }
                }
            }
        }
    }

    // Types that differ only in the units digit, or only in the -1 and -2 split, build the same
    // holder with the same layout.
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder = if (viewType == Int.MIN_VALUE) {
        SocialAdViewHolder(parent, webAnalytics, requestManager)
    } else if (viewType == 11 || viewType == 2) {
        WeeklyHolder(
            parent,
            requestManager,
            R.layout.holder_daily_2,
            Daily2Inflater,
            stateFlow,
            scope
        )
    } else if (viewType == 13 || viewType == 3) {
        WeeklyHolder(
            parent,
            requestManager,
            R.layout.holder_daily_3,
            Daily3Inflater,
            stateFlow,
            scope
        )
    } else if (viewType == 16 || viewType == 6) {
        WeeklyHolder(
            parent,
            requestManager,
            R.layout.holder_daily_6,
            Daily6Inflater,
            stateFlow,
            scope
        )
    } else if (viewType == -3) {
        DailySpecialHolder(
            parent,
            clickAnalytics,
            requestManager,
            loader
        )
    } else if (viewType == 0) {
        // Each creation loads a new ad and replaces cacheAd, which releases the layout held by the
        // previous ad holder.
        AdItemViewHolder(parent)
    } else if (viewType == 262 || viewType == 261) {
        DailyMonsterHolder(
            parent,
            R.layout.holder_daily_6,
            Daily6ItemInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else if (viewType == 232 || viewType == 231) {
        DailyMonsterHolder(
            parent,
            R.layout.holder_daily_3,
            Daily3ItemInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else if (viewType == 222 || viewType == 221) {
        DailyMonsterHolder(
            parent,
            R.layout.holder_daily_2,
            Daily2ItemInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else if (viewType == 362 || viewType == 361) {
        DailyHeaderHolder(
            parent,
            R.layout.holder_daily_6_header,
            Daily6HeaderInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else if (viewType == 332 || viewType == 331) {
        DailyHeaderHolder(
            parent,
            R.layout.holder_daily_3_header,
            Daily3HeaderInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else if (viewType == 322 || viewType == 321) {
        DailyHeaderHolder(
            parent,
            R.layout.holder_daily_2_header,
            DailyHeaderInflater,
            requestManager,
            stateFlow,
            scope
        )
    } else {
        // Reached only by a type getItemViewType never returns, so a new type needs a branch in
        // both methods.
        throw IllegalStateException()
    }

    // Starts at null, and after every assignment it releases the old value without touching the
    // new one.
    private class AdLayoutDelegate : ObservableProperty<BaseAdLayout?>(null) {

        override fun afterChange(
            property: KProperty<*>,
            oldValue: BaseAdLayout?,
            newValue: BaseAdLayout?
        ) {
            oldValue?.release()
        }

    }

    // Built around an ItemAdLayout created in code rather than an inflated binding. The public
    // constructor makes that layout from the parent's context.
    private inner class AdItemViewHolder private constructor(
        layout: ItemAdLayout
    ) : BindingViewHolder<ViewBinding, DailyUiEntity>(layout) {

        constructor(parent: ViewGroup) : this(ItemAdLayout(parent.context))

        init {
            layout.loadAd(
                    themePreferences,
                    analyticsPreferences,
                    R.string.ad_quest_ui_default,
                    R.string.ad_quest_ui_native,
                    R.drawable.ripple_item_single,
                    appPreferences.getRealDensity(),
                    appPreferences.getRealWidth(context.resources),
                    false,
                    true,
                    onPurchaseClick = {
                        if (it) {
                            // Opens PurchaseActivity only when the callback reports true, with
                            // PurchaseActivityArgs(false) as extras.
                            context.startActivity(Intent(context, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs(false).toBundle()))
                        }
                    }
            )
            this@DailyListAdapter.cacheAd = layout
        }

        override fun setEntity(entity: DailyUiEntity) {
            this.entity = entity
            // Refreshes the adapter-wide cacheAd. That is this holder's layout only until another
            // AdItemViewHolder is created, and when it is null nothing is refreshed.
            cacheAd?.refresh()
        }

    }

}
