/*
 * Guide page about the hiding button. It slides the host's floating action button back into view
 * and binds three text views to click handlers, each constructed with this fragment and an int as
 * written.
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
import app.ui.binding.GuideHideButtonBinding
import app.keyboard2.KeyboardHelpClickHandler
import app.keyboard.HideButtonClickListener
import app.keyboard.HideButtonDismissListener

class GuideHideButtonFragment: BindingFragment<GuideHideButtonBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        // The cast fails with ClassCastException if R.id.fab carries another behavior; slideUp
        // only animates the button back and leaves the behavior attached.
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(fab)

        // If binding is null, these safe calls skip all listener setup without error.
        binding?.closeTextView?.setOnClickListener(HideButtonClickListener(this, 3))
        binding?.returnToAppTextView?.setOnClickListener(HideButtonDismissListener(this, 3))
        binding?.hideShowTextView?.setOnClickListener(KeyboardHelpClickHandler(this, 1))
    }

}
