/*
 * Feeds a pager three fixed pages, building a new fragment for each position on request, with page
 * state kept by FragmentStateAdapter through the given manager and lifecycle.
 */
package app.adapter2

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import ui.story.DetailStoryFragment
import ui.story.EmptyStoryFragment
import ui.story.SimpleStoryFragment

class TabPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return 3
    }

    override fun createFragment(position: Int): Fragment {
        // Positions 0 to 2 must match the count from getItemCount, and any other position throws.
        return when (position) {
            0 -> DetailStoryFragment()
            1 -> EmptyStoryFragment()
            2 -> SimpleStoryFragment()
            else -> throw IllegalArgumentException()
        }
    }
}
