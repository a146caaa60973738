package tabs

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.lornetec.pocketquest.R

/** Titles of the button icon pages: light icons first, then dark ones (as pager.MainPagerAdapter). */
object PurchaseTabStrategy : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.setText(if (position == 0) R.string.purchase_icons_light else R.string.purchase_icons_dark)
    }
}
