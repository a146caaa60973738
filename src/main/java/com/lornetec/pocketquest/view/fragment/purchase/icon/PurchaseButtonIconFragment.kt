/*
 * Hosts a tabbed ViewPager2. It moves the tab strip below the status bar, attaches a pager adapter
 * and links tabs to pages through a mediator. On first creation it opens the page given by a
 * resource integer. The adapter reference exists only while the view does.
 */
package com.lornetec.pocketquest.view.fragment.purchase.icon

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.fragment.BindingFragment
import tabs.PurchaseTabStrategy
import app.ui.binding.FragmentPurchaseButtonIconBinding
import app.ui2.DefaultViewModel
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.google.android.material.tabs.TabLayoutMediator
import pager.MainPagerAdapter

class PurchaseButtonIconFragment : BindingFragment<FragmentPurchaseButtonIconBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var pagerAdapter: MainPagerAdapter? = null

    override fun onDestroyView() {
        pagerAdapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.tabLayout?.let {
            // This cast assumes the parent layout gives margin params; any other type throws
            // ClassCastException.
            val tabLayoutLayoutParams = it.layoutParams as ViewGroup.MarginLayoutParams
            val statusBarHeight = CommonUtils.getStatusBarHeight(resources)
            // Only the top margin changes, and it is replaced rather than added to. For example, a
            // top margin of 8 with a status bar of 24 becomes 24.
            tabLayoutLayoutParams.setMargins(
                tabLayoutLayoutParams.leftMargin, statusBarHeight,
                tabLayoutLayoutParams.rightMargin, tabLayoutLayoutParams.bottomMargin
            )
            // Assigning layoutParams again asks for a new layout, so the new margin takes effect.
            it.layoutParams = tabLayoutLayoutParams
        }

        pagerAdapter = MainPagerAdapter(childFragmentManager, lifecycle)
        binding?.viewPager?.offscreenPageLimit = 1
        binding?.viewPager?.adapter = pagerAdapter
        binding?.let {
            // The adapter must be set before attach(), or TabLayoutMediator throws
            // IllegalStateException.
            TabLayoutMediator(
                it.tabLayout, it.viewPager, PurchaseTabStrategy
            ).attach()
        }

        // The saved page is left alone on restore; setting it with smoothScroll false avoids an
        // animated scroll on first open.
        if (savedInstanceState == null) {
            binding?.viewPager?.setCurrentItem(resources.getInteger(R.integer.select_page_icon), false)
        }
    }
}
