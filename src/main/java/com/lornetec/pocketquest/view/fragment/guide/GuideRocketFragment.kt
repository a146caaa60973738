/*
 * Guide page for rocket topics. It brings back the host's floating action button and binds three
 * text views. One gets RocketDismissListener with this fragment and an int, and the other two get
 * video listeners that take only this fragment.
 */
package com.lornetec.pocketquest.view.fragment.guide

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.fragment.BindingFragment
import com.lornetec.pocketquest.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui2.DefaultViewModel
import app.dailylist.RocketDismissListener
import app.ui.binding.GuideRocketBinding
import app.guide.GuideRocketSecondVideoListener
import app.guide.GuideRocketVideoListener

class GuideRocketFragment: BindingFragment<GuideRocketBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        // This throws ClassCastException if R.id.fab's behavior is not
        // HideBottomViewOnScrollBehavior; slideUp makes the button visible again on this page even
        // if an earlier scroll hid it.
        behavior.slideUp(fab)

        binding?.standardTextView?.setOnClickListener(RocketDismissListener(this, 1))
        binding?.specificMonsterTextView?.setOnClickListener(GuideRocketVideoListener(this))
        binding?.bossTextView?.setOnClickListener(GuideRocketSecondVideoListener(this))
    }

}
