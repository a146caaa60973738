package com.lornetec.pocketquest

import android.os.Looper
import com.lornetec.pocketquest.view.activity.StoryActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import presentation.story.StoryLimitedViewModel
import ui.story.DetailStoryFragment

@RunWith(RobolectricTestRunner::class)
class StoryActivityTest {

    @After
    fun tearDown() {
        stopKoin()
    }

    /** The first tab's fragment sits below a generic tab base class; its view model is still the tab's own. */
    @Test
    fun storyScreenOpensItsFirstTabWithThatTabsViewModel() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val activity = Robolectric.buildActivity(StoryActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val tab = activity.supportFragmentManager.fragments.filterIsInstance<DetailStoryFragment>().single()
        assertTrue(tab.viewModel is StoryLimitedViewModel)
    }
}
