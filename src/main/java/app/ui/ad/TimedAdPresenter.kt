/*
 * Presents a timed ad in a window and ties its lifetime to the adShown flag. The companion's
 * create builds the loader function that callers store in the view's tag. buildViews clears the
 * flag and runs that function, and the loader's load and purchase callbacks set the flag. bindView
 * posts showSignal when the ad's window rectangle overlaps the saved close-button area, then
 * reveals the view. release proceeds only while the flag is set, so a release before loading,
 * purchase or the countdown's end is ignored.
 */
package app.ui.ad

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Point
import android.graphics.Rect
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.TextView
import app.animation.hideReveal
import app.animation.toggleReveal
import app.args.PurchaseActivityArgs
import app.event.LiveEvent
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.preferences.Display
import app.prefs.ThemePreferences
import app.util3.CommonUtils
import app.window.BaseViewWindowHandler
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.core_ad.widget.BaseAdLayout
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import java.util.concurrent.TimeUnit
import kotlin.math.max

class TimedAdPresenter(
    windowManager: WindowManager,
    private val resources: Resources,
    private val appPreferences: AppPreferences,
    private val dailyPreferences: Display,
) : BaseViewWindowHandler<BaseAdLayout>(windowManager) {

    companion object {

        fun create(
            context: Context,
            windowHandler: TimedAdPresenter,
            appPreferences: AppPreferences,
            themePreferences: ThemePreferences,
            analyticsPreferences: AnalyticsPreferences,
            width: Int,
            height: Int,
            pointList: List<Point> = listOf(Point(), Point(), Point(), Point())
        ): Function1<ItemAdLayout, Unit> {
            val itemList = pointList

            return { layout: ItemAdLayout ->
                val radius = appPreferences.getRealDensity()
                val top = appPreferences.getRealWidth(context.applicationContext.resources)
                // On load, dismissal is scheduled with -1, which scheduleDismiss turns into at
                // least 10 seconds, and adShown is set so that a later release can act.
                ItemAdLayout.loadAd(
                    superNativeAdLayout = layout,
                    themePreferences = themePreferences,
                    analyticsPreferences = analyticsPreferences,
                    accountResId = width,
                    adNativeUnitId = height,
                    result = R.drawable.shape_window_gradient_single,
                    density = radius,
                    width = top,
                    isRecreate = true,
                    isNative = true,
                    pointList = itemList,
                    nextFunction = { itemList ->
                        if (itemList) {
                            // Choosing purchase opens the purchase activity with default
                            // arguments, then sets adShown so that the guarded release really
                            // removes the window.
                            context.startActivity(Intent(context, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs().toBundle()))
                            windowHandler.adShown = true
                            windowHandler.release()
                        }
                    },
                    onLoaded = {
                        windowHandler.scheduleDismiss(layout, -1)
                        windowHandler.adShown = true
                    }
                )
            }
        }
    }

    /**
     * Gate for release: it is set by load, by purchase or by the end of the countdown, and cleared
     * by buildViews and by each successful release.
     */
    private var adShown: Boolean = false

    val showSignal: LiveEvent<Unit> = LiveEvent()

    override fun buildViews(view: BaseAdLayout): List<BaseAdLayout> {
        adShown = false

        // The tag must hold a one-argument function that takes the layout, such as the one create
        // returns.
        val callback = view.tag as Function1<BaseAdLayout, Unit>
        callback(view)

        return listOf(view)
    }

    override fun bindView(
        view: View,
        item: BaseAdLayout,
    ) {
        item.onPause()

        val params = view.layoutParams as WindowManager.LayoutParams

        val width = params.width
        val height = params.height

        // The saved close-button corner depends on orientation; the button is a square whose side
        // is the stored button size.
        val point = if (CommonUtils.isPortrait(resources))
            appPreferences.getPosition()
        else
            appPreferences.getLandscapePosition()

        val margin = appPreferences.getButtonSize().toInt()
        val closeButtonRect = Rect(
            point.x,
            point.y,
            point.x + margin,
            point.y + margin
        )

        val adPoint = Point(params.x, params.y)

        val adRect = Rect(
            adPoint.x,
            adPoint.y,
            adPoint.x + width,
            adPoint.y + height
        )

        // Rect.intersect returns true on any overlap and shrinks adRect to the shared area; for
        // example, a button at (100,100) with side 50 and an ad at (0,0) sized 120 by 120 overlap,
        // so showSignal fires.
        if (adRect.intersect(closeButtonRect)) {
            showSignal.post(Unit)
        }

        view.findViewById<View>(R.id.progressBar).setAlpha(0f)
        view.toggleReveal(
            duration = 800,
            interpolator = AccelerateInterpolator(),
            onAnimationEnd = FlipYAction(view)
        )
    }

    override fun hideViews(viewList: MutableList<View>) {
        val view = viewList.firstOrNull() as BaseAdLayout? ?: return
        view.hideReveal(
            duration = 0
        ) { super.hideViews(viewList) }

        // The layout is destroyed right after the zero-length hide starts, not in its end
        // callback.
        view.destroy()
    }

    override fun postReleaseDelayed(
        view: BaseAdLayout,
        handler: Handler,
        durationMillis: Long
    ) {
        handler.postDelayed(
            object : Runnable {
                override fun run() {
                    // Each tick takes 100 ms off and shows the remainder in seconds, clearing the
                    // text at exactly 0; for example, 200 shows 0.1, then a blank and a release.
                    val time = durationMillis - 100
                    view.findViewById<TextView>(R.id.timerTextView).text =
                        if (time == 0L)
                            ""
                        else (time / 1000f).toString()

                    if (time <= 0L) {
                        // Because the override is bypassed, adShown stays true after this base
                        // release.
                        adShown = true
                        // Calls the base release directly, skipping the adShown check of the override
                        super@TimedAdPresenter.release()
                    } else {
                        postReleaseDelayed(view, handler, time)
                    }
                }
            },
            100
        )
    }

    override fun scheduleDismiss(view: BaseAdLayout, duration: Long) {
        // The floor is 10 s for -1, which onLoaded passes, and 20 s for any other value; with the
        // visible-time setting at 15 s the setting gives 18000 ms, which beats 10000 but loses to
        // 20000.
        val timeout = if (duration == -1L) 10_000L else 20_000L
        super.scheduleDismiss(
            view,
            max(
                timeout,
                TimeUnit.SECONDS.toMillis(dailyPreferences.timeVisibleSeekBar.toLong()) + 3_000
            )
        )
    }

    override fun release() {
        // Clearing the flag first makes a second release call do nothing until the flag is set
        // again.
        if (adShown) {
            adShown = false
            super.release()
        }
    }
}
