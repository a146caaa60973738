package com.lornetec.pocketquest

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import com.lornetec.pocketquest.view.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class ApplicationStartTest {

    @After
    fun tearDown() {
        closeApp()
    }

    @Test
    fun applicationStartsAndMainActivityShowsItsTitleAndBothPages() {
        val app = RuntimeEnvironment.getApplication() as Application
        assertNotNull(GlobalContext.getOrNull())
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        assertNotNull(notifications.getNotificationChannel("foreground"))

        bindOwnServices(app)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(app.getString(R.string.daily_title), activity.binding.toolbar.title.toString())
        val menu = activity.binding.bottomNavigationView.menu
        assertEquals(
            listOf(app.getString(R.string.daily_title), app.getString(R.string.rocket_title)),
            (0 until menu.size()).map { menu.getItem(it).title.toString() }
        )
    }

    /** On pt-BR the granted screen capture asks to translate; once accepted, a second start asks no more. */
    @Test
    @Config(qualifiers = "pt-rBR")
    fun acceptedTranslateAlertIsNotShownAgain() {
        val app = RuntimeEnvironment.getApplication()
        ShadowSettings.setCanDrawOverlays(true)
        val capture = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        shadowOf(app.packageManager).addActivityIfNotPresent(capture.component!!)
        bindOwnServices(app)

        startGrantingCapture()!!.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(startGrantingCapture())
    }

    /** Launches MainActivity and grants the screen capture as the user does; answers the translate alert if it shows. */
    private fun startGrantingCapture(): AlertDialog? {
        val app = RuntimeEnvironment.getApplication()
        val main = shadowOf(Robolectric.buildActivity(MainActivity::class.java).setup().get())
        // The first start asks before the consent (its prompt's Allow); a later one goes straight to it.
        val consent = awaitMain("no screen-capture consent") {
            showing(app.getString(R.string.allow))?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
            // The consent is asked for a result (the graph's own start of MainActivity is not).
            generateSequence { main.nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }
        }
        main.receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        return showing(app.getString(R.string.preference_settings_translate_daily_quest_switch_summary_on))
    }

    /** The alert on the screen whose positive button reads [label]. */
    private fun showing(label: String) = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
        .lastOrNull { it.isShowing && it.getButton(AlertDialog.BUTTON_POSITIVE).text == label }
}
