/*
 * View click listener that reuses the first video's dialog listener, calling its onClick directly
 * with no dialog and button 0, from the fragment's context.
 */
package app.dailylist

import android.view.View
import app.alert.GuideFirstVideoClickListener
import com.lornetec.pocketquest.view.fragment.guide.GuideRocketFragment

/** The rocket guide's "Standard" entry opens the guide's first video. */
class RocketDismissListener(private val fragment: GuideRocketFragment, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        GuideFirstVideoClickListener(fragment.requireContext(), mode).onClick(null, 0)
    }
}
