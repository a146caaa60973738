/*
 * Builds and shows an ad that sits among a list of floating views, each positioned by
 * WindowManager.LayoutParams. create returns early when ads are purchased, when the presenter's
 * visibility is false, when there are fewer than two views, or when there is no position-0 entry
 * or no other entry has rewards. Otherwise it sizes a slot like one view, places it above, between
 * or below the views, and turns it into four corner points. It then shows each view's arrow and
 * passes an ItemAdLayout tagged with an ItemAdLayoutSetup to the TimedAdPresenter.
 */
package app.ad.creator

import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import app.daily.DailyAndPointUIEntity
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.log.Logger
import app.splitinstall.DialogFactory
import app.ui.ad.ItemAdLayoutSetup
import app.ui.ad.TimedAdPresenter
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R

class DailyAdViewCreator(
    private val context: Context,
    private val logAnalytics: Logger,
    private val appPreferences: AppPreferences,
    private val purchaseRepository: PurchaseRepository,
    private val themePreferences: ThemePreferences,
    private val analyticsPreferences: AnalyticsPreferences,
    private val windowHandler: TimedAdPresenter,
) {

    suspend fun create(
        dailyAndPointList: List<DailyAndPointUIEntity>,
        viewList: List<View>,
    ) {
        // Only an explicit false stops here; a null visibility value lets the call go on.
        if (purchaseRepository.isAdsPurchased() || windowHandler.visibility.value == false) return

        // Two views are needed because the row gap diffY is read from views 0 and 1.
        if (viewList.size < 2) {
            logAnalytics.logObject(this, "viewList.size - ${viewList.size}")
            return
        }

        // The entry at position 0 anchors the ad; the other entries decide whether an ad is needed
        var needAd = false
        var adEntry: DailyAndPointUIEntity? = null
        // Walking the list in reverse means a later assignment wins, so adEntry ends as the
        // earliest position-0 entry in the original order.
        dailyAndPointList.reversed().forEach { pair ->
            pair.dailyEntity.apply {
                when (position) {
                    0 -> adEntry = pair
                    else -> if (!needAd && rewardList.isNotEmpty()) needAd = true
                }
            }
        }
        // The result is adEntry only when needAd is set, and the elvis branch logs and returns
        // from create for both a missing entry and no need.
        val createAd = adEntry?.run {
            if (!needAd) null
            else this
        }
        ?: run {
            logAnalytics.logObject(this, "needAd - $needAd")
            return
        }

        val pointList = createAd.pointList

        viewList.also { childViewList ->

            val firstChildView = childViewList.first()
            val lastChildView = childViewList.last()
            // The entry's first point must exist, since first() throws on an empty pointList;
            // topMost is true when that point lies above the first view.
            val topMost = pointList.first().y < (firstChildView.layoutParams as WindowManager.LayoutParams).y
            val secondChildView = childViewList[1]

            // For example, a first view at y 100 and a second at y 300 give diffY 200.
            val (offsetX, offsetY, diffY) = (firstChildView.layoutParams as WindowManager.LayoutParams).run {
                val diffY = (secondChildView.layoutParams as WindowManager.LayoutParams).y - y
                Triple(
                    width,
                    height,
                    diffY
                )
            }

            // Ad slot of one item's size: above the first item, in the gap after it, or below the last item
            val (
                topLeftX,
                topRightX,
                bottomRightX,
                topLeftY,
                bottomRightY
            ) = when {
                // The slot sits diffY above the first view: with x 10, y 300, width 200, height
                // 150 and diffY 200, it spans x 10..210 and y 100..250.
                topMost -> (firstChildView.layoutParams as WindowManager.LayoutParams).run {
                    listOf(
                        x,
                        x + offsetX,
                        x + offsetX,
                        y - diffY,
                        y - diffY + offsetY
                    )
                }

                // This branch runs when the gap holds more than one extra height. With first y
                // 100, last y 500 and height 100, spacing is (400 - 200) / 2 = 100, so the slot
                // spans y 300..400.
                diffY - offsetY > offsetY -> {
                    (((lastChildView.layoutParams as WindowManager.LayoutParams).y -
                            (firstChildView.layoutParams as WindowManager.LayoutParams).y - offsetY * 2) / 2).let { spacing ->
                        (firstChildView.layoutParams as WindowManager.LayoutParams).run { x to y + spacing + offsetY }
                    }.run {
                        listOf(
                            first,
                            first + offsetX,
                            first + offsetX,
                            second,
                            second + offsetY
                        )
                    }
                }

                else -> (lastChildView.layoutParams as WindowManager.LayoutParams).run {
                    // Otherwise the slot starts one row gap below the last view.
                    listOf(
                        x,
                        x + offsetX,
                        x + offsetX,
                        y + diffY,
                        y + diffY + offsetY
                    )
                }
            }

            // Views that are not ConstraintLayout are skipped.
            childViewList.asSequence().mapNotNull { childView ->
                childView as? ConstraintLayout
            }.forEach { itemCostLayout ->
                itemCostLayout.findViewById<View>(R.id.arrowImageView).run {
                    visibility = View.VISIBLE
                }
            }

            // The corners run clockwise from top-left, and both right corners share one x.
            val arrow = arrayOf(
                Point(topLeftX, topLeftY),
                Point(topRightX, topLeftY),
                Point(bottomRightX, bottomRightY),
                Point(topLeftX, bottomRightY)
            ).asList()

            // The ItemAdLayout is built with the object createBuilder returns, and its tag carries
            // the arrow points and the same presenter as coordinate.
            DialogFactory.createBuilder(context = context, themePreferences = themePreferences).run {
                ItemAdLayout(this).also {
                    it.tag = ItemAdLayoutSetup(
                        appPreferences = appPreferences,
                        context = context,
                        themePreferences = themePreferences,
                        analyticsPreferences = analyticsPreferences,
                        R.string.ad_quest_scan_default,
                        R.string.ad_quest_scan_native,
                        arrow = arrow,
                        coordinate = windowHandler
                    )
                }
            }.run {
                windowHandler.test(this)
            }

        }

    }

}
