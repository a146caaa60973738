package com.lornetec.pocketquest

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DrawerPresenter
import app.error2.RetryableException
import app.log.Logger
import app.reward.RewardsImageView
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import java.time.Duration
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSettings

/**
 * A scan as the floating button runs it: the screenshot, here lines drawn on a bitmap, goes where
 * the scan hands the captured bitmap to recognition; the text recognizer reads it with Tesseract.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
class ScanTest {

    @After
    fun tearDown() {
        closeApp()
    }

    /** Starts the app and its scan service; answers the floating button's presenter. */
    private fun scanButton(): DrawerPresenter {
        bindOwnServices(RuntimeEnvironment.getApplication())
        ShadowSettings.setCanDrawOverlays(true)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The service starts as the granted screen-capture consent starts it, with the consent's result.
        val serviceIntent = ForegroundService.createIntent(activity, Intent())
        val service = Robolectric.buildService(ForegroundService::class.java, serviceIntent).create().startCommand(0, 1).get()
        return (service.onBind(serviceIntent) as ForegroundService.ForegroundBinder).flyingLayout!!.screenshotButton.drawerPresenter
    }

    @Test
    fun storyAndDailyScreensShowTheirWindowsAndUnknownLinesAreNotSupported() {
        val app = RuntimeEnvironment.getApplication()
        val presenter = scanButton()

        assertEquals(null, scan(presenter, drawnScreen("Special quests", "Path 3 (1)", "Catch 3 monsters", "Spin 5 stops")))
        // The story window lays out its list once it has been shown (the reveal, then the shrink).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        val rows = overlayWindows().mapNotNull { it.findViewById<RecyclerView>(R.id.list) }.single()
        assertTrue(texts(rows.getChildAt(0)).any { it.startsWith("Path 3") })

        // A daily screen: the daily chain finds its quests and their rewards show beside them.
        assertEquals(null, scan(presenter, drawnScreen("Daily research", "Claim reward", "Make 3 nice throws", "Hatch an egg")))
        assertTrue(overlayWindows().any { it is RewardsImageView && it.drawable != null })

        val unknown = scan(presenter, drawnScreen("Green apples", "Yellow pears", "Blue grapes", "Red cherries"))
        assertEquals(app.getString(R.string.scanning_error_snackbar_message_screen_unsupported), app.getString((unknown as RetryableException).code))
    }

    /** The monster, friend and own profile screens are told by their keyword, also when it is the first line or one line of several. */
    @Test
    fun monsterAndProfileScreensAreKnownByTheirKeywordAnywhereOnTheScreen() {
        val presenter = scanButton()
        val log = GlobalContext.get().get<Logger>()
        for ((chain, lines) in listOf(
            "Chain_Monster" to arrayOf("CP 1234", "HP 50/50", "Pidgey"),
            "Chain_ProfileFriend" to arrayOf("Friend", "Level 30", "Gift"),
            "Chain_ProfileMy" to arrayOf("Bob", "My profile", "Level 30"),
        )) {
            log.clear()
            assertTrue(scan(presenter, drawnScreen(*lines)) is RetryableException)
            // The chain that knows the screen stops the scan there, before the end of the chain reports it as unknown.
            assertTrue(log.getReport(), "+ $chain" in log.getReport())
        }
    }

    /** Hands the screenshot to the scan's recognition on the presenter's scope, as the scan does; answers what it threw. */
    private fun scan(presenter: DrawerPresenter, bitmap: Bitmap): Throwable? {
        var error: Throwable? = null
        val job = presenter.scope.launch {
            error = runCatching { presenter.settingsLazy.value.recognize(bitmap) }.exceptionOrNull()
        }
        while (!job.isCompleted) {
            idle()
            Thread.sleep(20)
        }
        idle()
        return error
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
}
