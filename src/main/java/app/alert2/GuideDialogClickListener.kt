/*
 * Dialog button listener that measures the screen from the fragment's display metrics and hands
 * that size to ShareHelper's text share.
 */
package app.alert2

import android.content.DialogInterface
import android.graphics.Point
import app.feedback.ShareHelper
import com.lornetec.pocketquest.view.fragment.guide.GuideBattleModeFragment

/**
 * The battle mode problems dialog's "contact the developer" button: shares a report with the screen
 * size, as the main screen's share button does.
 */
class GuideDialogClickListener(private val fragment: GuideBattleModeFragment, private val mode: Int) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        val metrics = fragment.resources.displayMetrics
        // Point carries the size in pixels as width then height, e.g. a 1080 by 2400 display gives
        // Point(1080, 2400).
        ShareHelper.shareText(fragment.requireContext(), Point(metrics.widthPixels, metrics.heightPixels), "")
    }
}
