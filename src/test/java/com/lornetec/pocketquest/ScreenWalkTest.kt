package com.lornetec.pocketquest

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.view.children
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** Walks from the start by touch on a phone of 360 by 740 dp, as the app draws it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
class ScreenWalkTest {

    @After
    fun tearDown() {
        closeApp()
    }

    private fun windowAt(view: View): IntArray = IntArray(2).also { view.getLocationInWindow(it) }

    /** Fails unless the view has a size and lies on its window's screen; returns it. */
    private fun assertPlaced(found: View?): View {
        val view = checkNotNull(found)
        val name = view.resources.getResourceEntryName(view.id)
        val at = windowAt(view)
        assertTrue("$name is 0 px", view.width > 0 && view.height > 0)
        assertTrue("$name is off the screen", at[0] >= 0 && at[1] >= 0 &&
            at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height)
        return view
    }

    /** A finger's tap on the middle of the view, given to its window as Android gives it. */
    private fun tap(found: View?) {
        val view = assertPlaced(found)
        val at = windowAt(view)
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the list has laid out rows that are [wanted]. */
    private fun rowsOf(list: () -> RecyclerView?, wanted: (View) -> Boolean = { true }): List<View> =
        awaitMain("a list laid out no rows") { list()?.children?.filter(wanted)?.toList()?.ifEmpty { null } }

    @Test
    fun startPagesAndPurchaseFormsAndIconsAreReachedByTouch() {
        bindOwnServices(RuntimeEnvironment.getApplication())
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        for (dialog in ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().filter { it.isShowing }) {
            tap(dialog.getButton(DialogInterface.BUTTON_NEGATIVE))
            assertFalse(dialog.isShowing)
        }

        // Each quest row shows its title beside its pictures, within the screen.
        val quests = rowsOf({ main.findViewById(R.id.list) }) { it.findViewById<View>(R.id.monster1ImageView) != null }
        for (row in quests.filter { it.bottom <= (it.parent as View).height }) {
            val title = row.findViewById<View>(R.id.titleItemTextView)!!
            assertPlaced(title)
            val picture = row.findViewById<View>(R.id.monster1ImageView)!!
            assertTrue("a title is below its pictures", windowAt(title)[1] < windowAt(picture)[1] + picture.height)
        }
        tap(main.findViewById<View>(R.id.action_rocket))
        assertEquals(1, main.binding.viewPager.currentItem)

        main.binding.toolbar.menu.performIdentifierAction(R.id.purchases_menu, 0)
        val intent = shadowOf(main).nextStartedActivity
        val purchase = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = purchase.supportFragmentManager.fragments.filterIsInstance<NavHostFragment>().single().navController

        tap(purchase.findViewById<View>(R.id.formLayout))
        assertEquals(R.id.purchaseButtonFormFragment, nav.currentDestination?.id)
        for (id in listOf(R.id.leftShadowView, R.id.middleShadowView, R.id.rightShadowView, R.id.leftBackgroundView,
            R.id.rightBackgroundView, R.id.leftAccentView, R.id.rightAccentView)) assertPlaced(purchase.findViewById<View>(id))

        nav.popBackStack()
        shadowOf(Looper.getMainLooper()).idle()
        tap(purchase.findViewById<View>(R.id.iconsLayout))
        val icons = rowsOf({ purchase.findViewById(R.id.list) })
        icons.filter { it.bottom <= (it.parent as View).height }.mapNotNull { it.findViewById<View>(R.id.leftView) }.forEach(::assertPlaced)
    }
}
