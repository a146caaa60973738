/*
 * Guide page listing quest topics. It brings back the host's floating action button and binds five
 * text views to listeners. Four listeners are built with this fragment and an int, while the
 * report entry uses the shared GuideQuestsReportListener.INSTANCE.
 */
package com.lornetec.pocketquest.view.fragment.guide

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.analytics.TranslatorAnalytics
import app.fragment.BindingFragment
import com.lornetec.pocketquest.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui2.DefaultViewModel
import app.ui.binding.GuideQuestsBinding
import app.guide.GuideQuestsReportListener
import app.keyboard2.GuideClickHandler
import app.keyboard2.GuideQuestsFirstClickListener
import app.keyboard2.GuideQuestsSecondClickListener
import app.keyboard2.GuideQuestsThirdClickListener

class GuideQuestsFragment: BindingFragment<GuideQuestsBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The scope is read when the fragment is built; the TranslatorAnalytics lookup is deferred to
     * the first read of trackerLazy and done once under a lock.
     */
    private val trackerLazy: TranslatorAnalytics by scope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<TranslatorAnalytics>() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(fab)

        binding?.dailyTextView?.setOnClickListener(GuideQuestsFirstClickListener(this, 1))
        // Story is paired with the Third listener and weekly with the Second; keep these pairings
        // if the lines are reordered.
        binding?.storyTextView?.setOnClickListener(GuideQuestsThirdClickListener(this, 1))
        binding?.weeklyTextView?.setOnClickListener(GuideQuestsSecondClickListener(this, 1))
        binding?.reportTextView?.setOnClickListener(GuideQuestsReportListener.INSTANCE)
        binding?.translateTextView?.setOnClickListener(GuideClickHandler(this, 2))
    }

}
