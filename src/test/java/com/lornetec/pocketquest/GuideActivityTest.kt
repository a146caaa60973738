package com.lornetec.pocketquest

import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.view.activity.GuideActivity
import com.lornetec.pocketquest.view.service.BattleModeService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @After
    fun tearDown() {
        closeApp()
    }

    /** Opens the guide on the given page (2 quests, 1 battle mode) and clicks the row [rowId] there. */
    private fun clickRowOnPage(page: Int, rowId: Int): GuideActivity {
        val app = RuntimeEnvironment.getApplication()
        bindOwnServices(app)
        val intent = Intent(app, GuideActivity::class.java).putExtras(GuideActivityArgs(page).toBundle())
        val activity = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<TextView>(rowId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    @Test
    fun questsReportRowOpensTheReportDialog() {
        val activity = clickRowOnPage(2, R.id.reportTextView)

        val report = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.scanning_error_dialog_title), report.findViewById<TextView>(R.id.alertTitle)!!.text)
    }

    @Test
    fun battleModeStatusReadsOnWhenTheServiceIsEnabledInTheSystemSettings() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES,
            ComponentName(app, BattleModeService::class.java).flattenToString())
        clickRowOnPage(1, R.id.problemsTextView)

        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(app.getString(R.string.guide_battle_mode_status_on), ShadowToast.getTextOfLatestToast())
    }
}
