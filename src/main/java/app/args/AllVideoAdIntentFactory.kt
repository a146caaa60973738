/*
 * Maps a selected bottom navigation item to a pager page by looking its id up in menuIds, so the
 * list's order must follow the pages' order.
 */
package app.args

import android.view.MenuItem
import com.google.android.material.navigation.NavigationBarView
import com.lornetec.pocketquest.view.activity.MainActivity

/**
 * MainActivity's bottom navigation: an item opens the pager page at the same index in menuIds.
 */
class AllVideoAdIntentFactory(
    private val menuIds: List<Int>,
    private val activity: MainActivity
) : NavigationBarView.OnItemSelectedListener {
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val position = menuIds.indexOf(item.itemId)
        // An id not in the list returns false, so the bar does not mark that item as selected.
        if (position < 0) return false
        activity.binding.viewPager.currentItem = position
        return true
    }
}
