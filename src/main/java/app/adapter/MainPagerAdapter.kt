/*
 * Supplies ViewPager2 with MainActivity's two fixed pages, creating each fragment only when the
 * pager asks for it; FragmentStateAdapter saves their state across swipes and recreation.
 */
package app.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.ui.products.ProductGridFragment
import app.ui.products.ProductListFragment

/**
 * MainActivity's two pages: the daily/quest page at position 0 and the rocket page at position 1.
 */
class MainPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must match the pages MainActivity's title and bottom navigation follow.
     */
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        // ViewPager2 only asks for positions below getItemCount, so the throw is reached only if
        // count and mapping drift apart; a third page needs both changed together.
        return when (position) {
            0 -> ProductListFragment()
            1 -> ProductGridFragment()
            else -> {
                throw IllegalArgumentException()
            }
        }
    }

}
