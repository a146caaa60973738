/*
 * Routes a click by kind to one of two destinations, casting target to the type that kind
 * requires; a target of the wrong type throws ClassCastException when clicked.
 */
package app.keyboard

import android.view.View
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.fragment.guide.GuideHideButtonFragment

/**
 * kind 1: target is MainActivity, whose guide button opens the guide at its first screen. Any
 * other kind: target is GuideHideButtonFragment, whose "return to the app" item opens MainActivity.
 */
class HideButtonDismissListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Navigates through MainActivity's nav controller, passing GuideActivityArgs(0) as the
            // destination's bundle and no navigation options.
            1 -> (target as MainActivity).getNavController()
                .navigate(R.id.guideActivity, GuideActivityArgs(0).toBundle(), null)

            else -> (target as GuideHideButtonFragment).requireContext().let {
                it.startActivity(MainActivity.createDefaultIntent(it))
            }
        }
    }
}
