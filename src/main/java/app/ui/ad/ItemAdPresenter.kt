/*
 * Shows a single ad view in a window through the base window handler. Building runs a function
 * stored in the view's tag, and binding keeps the view and makes it visible. A countdown posted
 * every 100 ms then updates the hint text until release, and hiding tears down the ad layout.
 */
package app.ui.ad

import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import app.animation.hideReveal
import app.window.BaseViewWindowHandler
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R

class ItemAdPresenter(
    windowManager: WindowManager
) : BaseViewWindowHandler<View>(windowManager) {

    var adView: View? = null

    override fun buildViews(view: View): List<View> {
        // The tag must hold a no-argument function; any other tag fails this cast.
        val tag = view.getTag() as () -> Unit
        tag()

        return listOf(view)
    }

    override fun bindView(view: View, item: View) {
        this.adView = item
        item.findViewById<ItemAdLayout>(R.id.itemAdLayout).onPause()
        item.visibility = View.VISIBLE
    }

    override fun hideViews(viewList: MutableList<View>) {
        val view = viewList.firstOrNull() ?: return
        view.hideReveal(
            duration = 0
        ) {
            super.hideViews(viewList)
        }
        view.findViewById<ItemAdLayout>(R.id.itemAdLayout).destroy()
    }

    override fun postReleaseDelayed(
        view: View,
        handler: Handler,
        durationMillis: Long
    ) {
        handler.postDelayed(
            object : Runnable {
                override fun run() {
                    // Each tick removes 100 ms and shows the remainder in seconds; for example,
                    // 300 shows 0.2, then 0.1, and the view is released when the remainder reaches
                    // 0.
                    val time = durationMillis - 100
                    view.findViewById<TextView>(R.id.adHintTextView).setText(
                        (time / 1000f).toString()
                    )
                    if (time <= 0L) {
                        this@ItemAdPresenter.release()
                    } else {
                        // Each tick posts the next one, so the countdown continues until release.
                        postReleaseDelayed(view, handler, time)
                    }
                }
            },
            100
        )
    }

    override fun scheduleDismiss(view: View, duration: Long) {
        // A duration of exactly 5000 is passed on as 0, and the hint text then shows the ad label
        // instead of a number.
        super.scheduleDismiss(view, if (duration == 5000L) 0 else duration)

        if (duration == 5000L) {
            view.findViewById<TextView>(R.id.adHintTextView).setText(R.string.ad)
        }
    }

    override fun release() {
        super.release()
        // Clearing the reference after the base release means adView is non-null only between bind
        // and release.
        adView = null
    }
}
