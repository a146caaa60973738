package com.lornetec.pocketquest

import androidx.recyclerview.widget.RecyclerView
import app.ui.products.ProductGridFragment
import app.ui.products.ProductListFragment
import com.lornetec.pocketquest.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainPagesTest {

    @After
    fun tearDown() {
        closeApp()
    }

    /** Runs the main looper until the page's list has laid out rows (its data is read on other threads). */
    private fun rowsOf(activity: MainActivity, page: Class<*>): Int = awaitMain("${page.simpleName} laid out no rows") {
        val fragment = activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }
        fragment?.view?.findViewById<RecyclerView>(R.id.list)?.childCount?.takeIf { it > 0 }
    }

    @Test
    fun dailyPageListsTheBundledQuestsAndRocketPageTheRockets() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(rowsOf(activity, ProductListFragment::class.java) > 0)

        activity.binding.viewPager.currentItem = 1
        assertEquals(activity.getString(R.string.rocket_title), activity.binding.toolbar.title.toString())
        assertTrue(rowsOf(activity, ProductGridFragment::class.java) > 0)
    }
}
