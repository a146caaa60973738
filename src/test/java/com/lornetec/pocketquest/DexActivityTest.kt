package com.lornetec.pocketquest

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.lornetec.pocketquest.view.activity.DexActivity
import com.lornetec.pocketquest.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DexActivityTest {

    @After
    fun tearDown() {
        closeApp()
    }

    @Test
    fun mainMenuDexItemOpensTheDexWithMonsterRows() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(main.binding.toolbar.menu.performIdentifierAction(android.R.id.home, 0))
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(DexActivity::class.java.name, intent.component?.className)

        // The monsters are read on other threads; the main looper runs until their rows are laid out.
        val dex = Robolectric.buildActivity(DexActivity::class.java, intent).setup().get()
        awaitMain("the dex laid out no monster rows") { dex.findViewById<RecyclerView>(R.id.list)?.childCount?.takeIf { it > 0 } }
    }
}
