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
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import ui.story.DetailStoryFragment
import ui.story.EmptyStoryFragment
import ui.story.SimpleStoryFragment

@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {

    @After
    fun tearDown() {
        closeApp()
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
        val rows = rowsOf(tab) { it > 0 }

        // The paid filter starts off; turned on, the paid stories join the free ones.
        assertTrue(activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.paid_menu, 0))
        rowsOf(tab) { it > rows }
    }

    /** In Portuguese outside Brazil the stories take the translated hints, each with the English update's values where it has them. */
    @Test
    @Config(qualifiers = "pt-rPT")
    fun aStoryThatOnlyTheTranslatedUpdateHoldsKeepsItsOwnHint() {
        val application = RuntimeEnvironment.getApplication()
        val entry = { id: Int, hint: String ->
            """{"id": $id, "hint": "$hint", "hint_suffix": "($id)", "value": ["${hint.lowercase()}"], "how_to_start": "Open the quest log", "warnings": [["Finish the first stage first"], [null]]}"""
        }
        // Both updates were downloaded earlier, with the same version as the story values.
        File(application.filesDir, "story_en_quest_hint.json").writeText("""{"version": 3, "values": [${entry(3, "Path 3")}]}""")
        File(application.filesDir, "story_quest_hint_pt.json").writeText("""{"version": 3, "values": [${entry(3, "Caminho 3")}, ${entry(4, "Caminho 4")}]}""")
        bindOwnServices(application)
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        // Story 4 has ended, so the unavailable tab lists it.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        awaitMain("the unavailable tab never listed the translated story") {
            val tab = activity.supportFragmentManager.fragments.filterIsInstance<EmptyStoryFragment>().singleOrNull()
            tab?.view?.findViewById<RecyclerView>(R.id.list)?.children
                ?.any { it.findViewById<TextView>(R.id.titleItemTextView)?.text == "Caminho 4 (4)" }?.takeIf { it }
        }
    }

    @Test
    fun unlimitedAndUnavailableTabsListTheirStories() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        for ((index, type) in listOf(2 to SimpleStoryFragment::class.java, 1 to EmptyStoryFragment::class.java)) {
            activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(index)!!.select()
            awaitMain("the ${type.simpleName} tab laid out no rows") {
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
        val holders = { list.children.map { list.getChildViewHolder(it) }.toList() }
        fun tap(text: String) = list.children.single { row ->
            listOf(R.id.titleItemTextView, R.id.stageTextView).any { row.findViewById<TextView>(it)?.text == text }
        }.performClick()

        tap("Path 1 (1)")
        rowsOf(tab) { holders().filterIsInstance<StoryStageHolder>().size == 2 }
        tap("Stage 1 of 2")
        rowsOf(tab) { holders().any { it is StoryQuestHolder } && holders().any { it is StoryRewardsHolder<*> } }
        tap("Path 1 (1)")
        rowsOf(tab) { it == rows && holders().none { it is StoryStageHolder } }
    }
}
