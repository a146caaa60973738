package com.lornetec.pocketquest

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.ui.products.ProductGridFragment
import app.ui.products.ProductListFragment
import com.lornetec.pocketquest.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainPagesTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper until the page's list has an adapter (its data is read on other threads). */
    private fun listOf(activity: MainActivity, page: Class<*>): RecyclerView.Adapter<*> {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idle()
            val fragment = activity.supportFragmentManager.fragments.firstOrNull { page.isInstance(it) }
            val adapter = fragment?.view?.findViewById<RecyclerView>(R.id.list)?.adapter
            if (adapter != null) return adapter
            Thread.sleep(50)
        }
        throw AssertionError("${page.simpleName} showed no list")
    }

    @Test
    fun dailyPageListsTheBundledQuestsAndRocketPageTheRockets() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        assertTrue(listOf(activity, ProductListFragment::class.java).itemCount > 0)

        activity.binding.viewPager.currentItem = 1
        assertEquals(activity.getString(R.string.rocket_title), activity.binding.toolbar.title.toString())
        assertTrue(listOf(activity, ProductGridFragment::class.java).itemCount > 0)
    }
}
