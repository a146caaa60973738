/*
 * Click listeners for the quests guide and the scan button: each casts its untyped target to the
 * class it expects and forwards the click to a video listener or the button's view, passing its
 * mode along.
 */
package app.keyboard2

import android.view.View
import app.alert.GuideFirstVideoClickListener
import app.alert.GuideSecondVideoClickListener
import app.alert.GuideThirdVideoClickListener
import app.animation.spin
import app.buttons.AnimationEndHandler
import app.buttons.CloseButtonState
import com.lornetec.pocketquest.view.fragment.guide.GuideQuestsFragment

/*
 * The quests guide's entries open the guide's videos (the links app.alert's Guide*VideoClickListener
 * open for a context).
 */

/** The "Daily" entry. */
class GuideQuestsFirstClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        // Builds a new video listener on every click and calls its onClick directly with null and
        // 0, so no dialog is passed to it.
        GuideFirstVideoClickListener((target as GuideQuestsFragment).requireContext(), mode).onClick(null, 0)
    }
}

/** The "Weekly" entry. */
class GuideQuestsSecondClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        GuideSecondVideoClickListener((target as GuideQuestsFragment).requireContext(), mode).onClick(null, 0)
    }
}

/**
 * mode 1: the "Story" entry (target GuideQuestsFragment). mode 2: the scan button's close state
 * (target CloseButtonState); a click releases the results and spins the button, and at the end
 * AnimationEndHandler steps it on.
 */
class GuideQuestsThirdClickListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            // Mode 2 takes the button from CloseButtonState.view; release runs before spin, so the
            // results are gone before the animation starts.
            2 -> (target as CloseButtonState).view.run {
                release()
                spin(AnimationEndHandler(target))
            }
            else -> GuideThirdVideoClickListener((target as GuideQuestsFragment).requireContext(), mode).onClick(null, 0)
        }
    }
}
