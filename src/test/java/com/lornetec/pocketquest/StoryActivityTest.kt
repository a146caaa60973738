/*
 * Checks the story activity's tabs once their lists fill from background loads. The first tab is a
 * DetailStoryFragment whose row count must grow when the paid filter is turned on. Tabs 2 and 1
 * host SimpleStoryFragment and EmptyStoryFragment lists. Tapping a story opens two stage rows,
 * tapping a stage adds quest and reward rows, and tapping the story again folds it back to the
 * starting count. Every wait goes through awaitMain via rowsOf, with a condition on the count or
 * on the view holders.
 */
package com.lornetec.pocketquest

import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import app.story2.StoryQuestHolder
import app.story2.StoryRewardsHolder
import app.story2.StoryStageHolder
import com.google.android.material.tabs.TabLayout
import com.lornetec.pocketquest.view.activity.StoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ui.story.DetailStoryFragment
import ui.story.EmptyStoryFragment
import ui.story.SimpleStoryFragment

@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** Runs the main looper until the tab's list has laid out rows that meet the condition. */
    private fun rowsOf(tab: DetailStoryFragment, until: (Int) -> Boolean): Int =
        awaitMain("the first tab's rows never changed as expected") {
            (tab.view?.findViewById<RecyclerView>(R.id.list)?.childCount ?: 0).takeIf(until)
        }

    @Test
    fun firstTabListsTheBundledStoriesAndThePaidToggleChangesThem() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<DetailStoryFragment>().single()
        // The starting row count is the baseline for the later comparisons.
        val rows = rowsOf(tab) { it > 0 }

        // The paid filter starts off; turned on, the paid stories join the free ones.
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.paid_menu, 0))
        rowsOf(tab) { it > rows }
    }

    @Test
    fun unlimitedAndUnavailableTabsListTheirStories() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        for ((index, type) in listOf(2 to SimpleStoryFragment::class.java, 1 to EmptyStoryFragment::class.java)) {
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
            awaitMain("the ${type.simpleName} tab laid out no rows") {
                // singleOrNull gives null until the selected tab's fragment exists, which keeps
                // polling.
                val tab = activity.supportFragmentManager.fragments.filterIsInstance(type).singleOrNull()
                tab?.view?.findViewById<RecyclerView>(R.id.list)?.childCount?.takeIf { it > 0 }
            }
        }
    }

    @Test
    fun tapsOnAStoryAndItsStageOpenAndFoldTheirRows() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        val tab = activity.supportFragmentManager.fragments.filterIsInstance<DetailStoryFragment>().single()
        val rows = rowsOf(tab) { it > 0 }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.list)
        // A lambda, so every call reads the rows present at that moment.
        val holders = { list.children.map { list.getChildViewHolder(it) }.toList() }
        // Matches a row by its title or stage text; single fails if no row, or several rows, show
        // it.
        fun tap(text: String) = list.children.single { row ->
            listOf(R.id.titleItemTextView, R.id.stageTextView).any { row.findViewById<TextView>(it)?.text == text }
        }.performClick()

        tap("Path 1 (1)")
        // Opening the path must add exactly two stage rows.
        rowsOf(tab) { holders().filterIsInstance<StoryStageHolder>().size == 2 }
        tap("Stage 1 of 2")
        rowsOf(tab) { holders().any { it is StoryQuestHolder } && holders().any { it is StoryRewardsHolder<*> } }
        tap("Path 1 (1)")
        // Folding the path must remove every stage row and return to the starting count.
        rowsOf(tab) { it == rows && holders().none { it is StoryStageHolder } }
    }
}
