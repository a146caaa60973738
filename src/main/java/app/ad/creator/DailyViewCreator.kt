/*
 * Builds the on-screen overlay views for a list of daily tasks and hands them to the ad creator
 * and the window handler. Each entry with a nonzero position always gets an inflated task window
 * in the ad list. Depending on the experimental flag, it also gets either a second window or a
 * single image strip of its rewards in the daily list. Reward bitmaps come from Glide using
 * ItemTransformation and are stitched side by side. If nothing lands in the daily list, the call
 * fails with a retryable error after both consumers have already received their lists.
 */
package app.ad.creator

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import app.daily.DailyAndPointUIEntity
import app.daily.MonsterImageBinder
import app.splitinstall.DialogFactory
import app.window.DailyWindowHandler
import app.error2.RetryableException
import app.preferences.AppPreferences
import app.preferences.Display
import app.prefs.ThemePreferences
import app.reward.RewardsImageView
import app.ui.LayoutParamsFactory
import app.util3.CommonUtils
import scanning.ScanSite
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.lornetec.analytics.DurationAnalytics
import com.lornetec.pocketquest.R
import kotlinx.coroutines.delay
import tracing.TraceFactory
import kotlin.math.min

class DailyViewCreator(
    val context: Context,
    val themePreferences: ThemePreferences,
    val dailyPreferences: Display,
    val appPreferences: AppPreferences,
    val durationAnalytics: DurationAnalytics,
    val adViewCreatorInteractor: DailyAdViewCreator,
    val monsterViewHandlerManager: DailyWindowHandler,
    val performance : TraceFactory
) {

    /**
     * Entries whose position is 0 are dropped before any view is built; negative positions pass
     * this filter.
     */
    private object NonEmptyFilter : (DailyAndPointUIEntity) -> Boolean {
        override fun invoke(entity: DailyAndPointUIEntity): Boolean {
            return entity.dailyEntity.position != 0
        }
    }
    /**
     * Suspends only for the final delay; reward bitmaps are fetched by blocking on Glide futures
     * inside the loop.
     */
    suspend fun create(dailyEntityList : List<DailyAndPointUIEntity>) {
        val trace = performance.startTrace("Creator_Daily")
        val dailyContext = DialogFactory.createThemedContext(context, themePreferences)
        val adViews = mutableListOf<View>()
        val dailyViews = mutableListOf<View>()
        val isExtraWindowEnabled = dailyPreferences.isScannerExperimentalEnabled
        val glideManager = Glide.with(dailyContext)
        val safeGapWidth = appPreferences.getDisplayWidth(dailyContext.resources)
        // Every kept entry first adds a window to adViews, so the ad list always has one window
        // per kept entry regardless of the branch below.
        dailyEntityList.filter (NonEmptyFilter::invoke).forEach {
            inflateWindow(dailyContext, adViews, it, glideManager, safeGapWidth)
            // With the flag on, positions 1 and up get a second window, while negative positions
            // fall through to the reward-strip branch.
            if (isExtraWindowEnabled && it.dailyEntity.position > -1) {
                inflateWindow(dailyContext, dailyViews, it, glideManager, safeGapWidth)
            } else if (it.dailyEntity.rewardList.isNotEmpty()) {
                val imageView = RewardsImageView(dailyContext)
                val margin = appPreferences.getDisplayWidth(dailyContext.applicationContext.resources)
                val bitmaps = it.dailyEntity.rewardList.map { reward ->
                    val request = glideManager.load(reward.drawable.value).apply(reward.requestOptions)
                    val transformation = reward.transformation
                    val holder = transformation.holder.copy(
                        textColor = CommonUtils.getColorCompat(dailyContext, R.color.colorAccent))
                    (request.transform(transformation.copy(holder = holder))
                        .submit(reward.transformation.holder.imageWidth, reward.transformation.holder.imageHeight)
                        .get() as BitmapDrawable).bitmap
                }
                // склеивает картинки наград в одну полосу
                bitmaps.firstOrNull()?.config?.let { config ->
                    val maxHeight =
                        bitmaps.asSequence().map { bitmap -> bitmap.height }.maxOrNull()
                            ?: return@let
                    // The strip is as wide as all bitmaps plus one itemSpacing per bitmap, minus
                    // 1, and as tall as the tallest one; e.g. widths 100 and 120 with spacing 8
                    // give 2*8+220-1 = 235.
                    val imagesWidth = bitmaps.asSequence().map { bitmap -> bitmap.width }.sum()
                    val sumWidth = bitmaps.size * imageView.itemSpacing + imagesWidth - 1
                    val obtainBitmap = Bitmap.createBitmap(
                        sumWidth,
                        maxHeight,
                        config
                    )
                    val canvas = Canvas(obtainBitmap)
                    var frame = 0f
                    // Bitmaps are drawn left to right at top 0, each advancing the x offset by its
                    // width plus itemSpacing.
                    bitmaps.forEach { next ->
                        canvas.drawBitmap(next, frame, 0f, null)
                        frame += next.width + imageView.itemSpacing
                    }
                    // Needs at least four points; spacing is half the vertical gap between point 0
                    // and point 3, so the strip is centred on that midpoint: gap 100 and height 40
                    // put its top at point0.y + 50 - 20.
                    val spacing = ((it.pointList[3].y - it.pointList[0].y) / 2f).toInt()
                    imageView.layoutParams = LayoutParamsFactory.create(
                        margin - obtainBitmap.width - imageView.horizontalPadding * 2,
                        it.pointList[0].y + spacing - maxHeight / 2,
                        sumWidth, maxHeight
                    )
                    imageView.scaleType = ImageView.ScaleType.FIT_CENTER
                    imageView.setImageBitmap(obtainBitmap)
                }
                // The RewardsImageView is added even when the bitmap list is empty and no image or
                // layout params were set.
                dailyViews.add(imageView)
            }
        }
        adViewCreatorInteractor.create(dailyEntityList, adViews)
        monsterViewHandlerManager.createViews(dailyViews)
        durationAnalytics.logUserRetentionDays(appPreferences.recordRetentionDay())
        trace()
        // Throwing only after both consumers have run means an empty daily list still leaves ad
        // views created before the retry is signalled.
        if (dailyViews.isEmpty()) {
            delay(100)
            throw RetryableException(ScanSite.DAILY.messageRes)
        }
    }
    // Надувает окно ежедневного задания и заполняет его вьюэлементы информацией.
    @SuppressLint("InflateParams")
    fun inflateWindow(dailyContext: Context, dailyViews: MutableList<View>,
                      it: DailyAndPointUIEntity, glideManager: RequestManager, safeGapWidth: Int) {
        // Reward count selects the layout: 1 or 2 use the two-slot layout, 3 the three-slot one,
        // and 0 or 4+ the six-slot one.
        val layout = when (it.dailyEntity.rewardList.size) {
            1, 2 -> R.layout.window_daily_2
            3 -> R.layout.window_daily_3
            else -> R.layout.window_daily_6
        }
        val getSystemService = dailyContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflatedWindowDaily = (getSystemService as LayoutInflater).inflate(layout, null, false)
        val dailyEntity = it.dailyEntity
        val titleItemNameView: TextView = inflatedWindowDaily.findViewById(R.id.titleItemTextView)
        val monster1ImageView: ImageView = inflatedWindowDaily.findViewById(R.id.monster1ImageView)
        // These are nullable because findViewById returns null when the chosen layout has no view
        // with that id.
        val monster2ImageView: ImageView? = inflatedWindowDaily.findViewById(R.id.monster2ImageView)
        val monster3ImageView: ImageView? = inflatedWindowDaily.findViewById(R.id.monster3ImageView)
        val monster4ImageView: ImageView? = inflatedWindowDaily.findViewById(R.id.monster4ImageView)
        val monster5ImageView: ImageView? = inflatedWindowDaily.findViewById(R.id.monster5ImageView)
        val monster6ImageView: ImageView? = inflatedWindowDaily.findViewById(R.id.monster6ImageView)
        // The title's parent is the window root, so its params position the whole window.
        val layoutDailyWindowRoot = titleItemNameView.parent as ConstraintLayout
        val resources1 = layoutDailyWindowRoot.resources
        val margin = resources1.getDimensionPixelSize(R.dimen.default_margin_layout)
        // Window is placed one pixel inside the point rectangle, e.g. margin 16 and width 1080
        // give x 15 and width 1049, with height capped at rect_height plus 2.
        layoutDailyWindowRoot.layoutParams = LayoutParamsFactory.create(
            margin - 1,
            it.pointList[0].y + 1,
            safeGapWidth - margin * 2 + 1,
            min(
                resources1.getDimensionPixelSize(R.dimen.rect_height),
                it.pointList.last().y - it.pointList.first().y
            ) + 2
        )
        dailyEntity.bindRewards(
            titleItemNameView, monster1ImageView, monster2ImageView, monster3ImageView,
            monster4ImageView, monster5ImageView, monster6ImageView,
            bindReward = MonsterImageBinder(glideManager))
        dailyViews.add(inflatedWindowDaily)
    }
}
