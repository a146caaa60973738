/*
 * One click listener serves two screens: mode chooses the branch and the type target is cast to,
 * and a mismatched pair throws ClassCastException on click.
 */
package app.guide

import android.view.View
import androidx.navigation.fragment.findNavController
import app.purchase3.PurchaseButtonFormViewModel
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.fragment.guide.GuideMainFragment
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseButtonFormFragment
import kotlin.jvm.internal.Ref

/**
 * mode 0: the guide menu's "hide button" entry opens that guide page (target GuideMainFragment).
 * Any other mode: the button form's dark accent swatch (target PurchaseButtonFormFragment).
 */
class GuideMainActionListener(private val target: Any, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as GuideMainFragment
                // The click is logged before navigating, so it is recorded even if the navigation
                // then fails.
                fragment.tracker.logScreenClick("Guide Hide Button")
                // The action id must be reachable from the current destination of the navigation
                // graph, or navigate throws IllegalArgumentException.
                fragment.findNavController().navigate(R.id.action_guideMainFragment_to_guideHideButtonFragment)
            }
            else -> {
                val fragment = target as PurchaseButtonFormFragment
                // The color goes inside a Ref.ObjectRef holder, the type loadColorAccentButton
                // takes, rather than as a plain Int.
                val accentColor = Ref.ObjectRef<Int>()
                accentColor.element = CommonUtils.getColorCompat(fragment.requireContext(), R.color.colorAccentThemeDark)
                (fragment.viewModel as PurchaseButtonFormViewModel).loadColorAccentButton(accentColor)
            }
        }
    }
}
