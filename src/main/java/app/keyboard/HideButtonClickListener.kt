/*
 * Handles a click for one of two screens chosen by kind, casting the untyped target to the class
 * that kind requires, so a target of the wrong type throws ClassCastException on click.
 */
package app.keyboard

import android.graphics.Point
import android.view.View
import app.feedback.ShareHelper
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.fragment.guide.GuideHideButtonFragment
import notification.createStopIntent

/**
 * kind 1: target is MainActivity, whose share button sends a report with the screen size. Any
 * other kind: target is GuideHideButtonFragment, whose "close" item closes the floating button as
 * the notification's close action does.
 */
class HideButtonClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            1 -> (target as MainActivity).apply {
                val metrics = resources.displayMetrics
                // The report gets the display size in pixels as a Point, for example 1080 by 2340
                // on a screen of that size.
                ShareHelper.shareText(this, Point(metrics.widthPixels, metrics.heightPixels), "")
            }

            else -> (target as GuideHideButtonFragment).requireContext().let {
                it.startService(createStopIntent(it))
            }
        }
    }
}
