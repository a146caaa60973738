/*
 * Main guide menu. It brings back the host's floating action button, logs the screen, binds menu
 * entries to handlers, and shows the ads entry only when the view model reports no purchase. The
 * ads label string goes both to the click listener and to an observer of the remaining time. That
 * time is filtered so a value equal to the previous one is not delivered again.
 */
package com.lornetec.pocketquest.view.fragment.guide

import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.distinctUntilChanged
import app.analytics.TranslatorAnalytics
import app.fragment.BindingFragment
import com.lornetec.pocketquest.R
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.ui.binding.GuideMainBinding
import app.guide.GuideAdsListener
import app.guide.GuideAdsObserver
import app.guide.GuideMainActionListener
import app.keyboard2.GuideMainClickHandler
import app.keyboard2.GuideMenuClickHandler
import app.keyboard2.GuideNavigationClickHandler
import app.keyboard2.GuideRocketClickHandler
import dex.viewmodel.GuideMainViewModel

class GuideMainFragment: BindingFragment<GuideMainBinding, GuideMainViewModel>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The scope is read when the fragment is constructed, but the TranslatorAnalytics lookup runs
     * once, under a lock, on the first use of tracker.
     */
    val tracker: TranslatorAnalytics by scope.let { scope ->
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<TranslatorAnalytics>() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val fab = baseHost.findViewById<FloatingActionButton>(R.id.fab)
        val parameters = fab.layoutParams as CoordinatorLayout.LayoutParams
        val behavior = parameters.behavior as HideBottomViewOnScrollBehavior<View>
        behavior.slideUp(fab)

        // This runs on every view creation, so returning to this page logs again.
        tracker.logScreenClick("Guide Main")

        val ads = getString(R.string.guide_main_ads)

        binding?.battleModeTextView?.visibility = View.VISIBLE

        binding?.battleModeTextView?.setOnClickListener(GuideMenuClickHandler(this, 2))
        binding?.questsTextView?.setOnClickListener(GuideNavigationClickHandler(this, 2))
        binding?.rocketTextView?.setOnClickListener(GuideRocketClickHandler(this, 2))
        binding?.keyboardTextView?.setOnClickListener(GuideMainClickHandler(this, 1))

        // Read once here; a purchase made while this view exists does not hide the entry until the
        // view is recreated.
        binding?.adsTextView?.visibility = if (viewModel.isPurchased) View.GONE else View.VISIBLE
        binding?.adsTextView?.setOnClickListener(GuideAdsListener(this, ads))

        binding?.hideButtonTextView?.setOnClickListener(GuideMainActionListener(this, 0))

        val remaining = viewModel.remainingTime.distinctUntilChanged()

        remaining.observe(viewLifecycleOwner, GuideAdsObserver(this, ads))
    }

}
