/*
 * Supplies ViewPager2 with two pages, a light and a dark purchase-button fragment, and creates a
 * fresh fragment instance each time a position needs one.
 */
package pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.purchase.PurchaseButtonIconDarkFragment
import app.purchase.PurchaseButtonIconLightFragment

class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> PurchaseButtonIconLightFragment()
            1 -> PurchaseButtonIconDarkFragment()
            else -> {
                // ViewPager2 only asks for positions below getItemCount, so this branch is reached
                // only if the count and this when stop matching.
                throw IllegalArgumentException()
            }
        }
    }

}
