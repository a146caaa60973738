package com.lornetec.pocketquest

import android.content.DialogInterface
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceFragmentCompat
import com.lornetec.pocketquest.view.activity.SettingsActivity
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsActivityTest {

    @After
    fun tearDown() {
        closeApp()
    }

    private fun start(): SettingsActivity {
        bindOwnServices(RuntimeEnvironment.getApplication())
        return Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
    }

    /** Clicks the row of the shown settings screen whose title is [title], as the user taps it. */
    private fun clickRow(activity: SettingsActivity, title: String) {
        shadowOf(Looper.getMainLooper()).idle()
        val list = (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)!!
            .childFragmentManager.primaryNavigationFragment as PreferenceFragmentCompat).listView
        (0 until list.childCount).map { list.getChildAt(it) }
            .single { it.findViewById<TextView>(android.R.id.title)?.text == title }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun clickRow(activity: SettingsActivity, title: Int) = clickRow(activity, activity.getString(title))

    private fun analyticsEvents() = ShadowLog.getLogsForTag("FirebaseAnalytics").map { it.msg }

    @Test
    fun backFromASubScreenReturnsToTheMainList() {
        val activity = start()
        clickRow(activity, R.string.preference_settings_theme_category)
        assertEquals(R.id.settingsThemeFragment, activity.getNavController().currentDestination!!.id)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.settingsFragment, activity.getNavController().currentDestination!!.id)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun turningAnalyticsOffStopsAnalyticsEvents() {
        val activity = start()
        clickRow(activity, R.string.preference_settings_privacy_screen_privacy_policy)
        clickRow(activity, "Analytics")
        ShadowLog.clear()
        activity.onBackPressedDispatcher.onBackPressed()
        clickRow(activity, R.string.preference_settings_privacy_screen_privacy_policy)
        assertTrue(analyticsEvents().any { it.startsWith("Click {Screen=Open Privacy Policy}") })

        clickRow(activity, "Analytics")
        ShadowLog.clear()
        activity.onBackPressedDispatcher.onBackPressed()
        clickRow(activity, R.string.preference_settings_privacy_screen_privacy_policy)
        assertEquals(emptyList<String>(), analyticsEvents())
    }

    @Test
    fun contactDialogsYesOpensTheReportDialog() {
        val activity = start()
        clickRow(activity, R.string.preference_settings_help_screen_contact_developer)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val report = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(report.isShowing)
        assertEquals(activity.getString(R.string.scanning_error_dialog_title), report.findViewById<TextView>(R.id.alertTitle)!!.text)
    }
}
