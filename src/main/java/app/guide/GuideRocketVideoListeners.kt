/*
 * Each listener builds the matching dialog click listener with the fragment's context and mode 1
 * and calls its onClick directly, with no dialog and button 0.
 */
package app.guide

import android.view.View
import app.alert.GuideFourthVideoClickListener
import app.alert.GuideSecondVideoClickListener
import com.lornetec.pocketquest.view.fragment.guide.GuideRocketFragment

/*
 * The rocket guide's entries open the guide's videos (the links app.alert's Guide*VideoClickListener
 * open for a context).
 */

/** The "Specific monster" entry. */
class GuideRocketVideoListener(private val fragment: GuideRocketFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        // A new delegate is made per click, so nothing holds the context between clicks.
        GuideSecondVideoClickListener(fragment.requireContext(), 1).onClick(null, 0)
    }
}

/** The "Boss" entry. */
class GuideRocketSecondVideoListener(private val fragment: GuideRocketFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        GuideFourthVideoClickListener(fragment.requireContext(), 1).onClick(null, 0)
    }
}
