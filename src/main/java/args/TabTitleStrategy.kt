/*
 * Maps tab positions to title strings for TabLayoutMediator.
 */
package args

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lornetec.pocketquest.R

/**
 * Titles of StoryActivity's tabs, in TabPagerAdapter's page order: limited, unavailable and
 * unlimited stories.
 */
object TabTitleStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(
            when (position) {
                0 -> R.string.story_tab_limited
                1 -> R.string.story_tab_unavailable
                else -> R.string.story_tab_unlimited
            }
        )
    }
}
