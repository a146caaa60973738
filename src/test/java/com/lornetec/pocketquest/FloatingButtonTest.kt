package com.lornetec.pocketquest

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.view.MotionEvent
import androidx.appcompat.app.AlertDialog
import app.scan.ScanClickState
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import java.time.Duration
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
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings

@RunWith(RobolectricTestRunner::class)
class FloatingButtonTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<ForegroundService>

    @After
    fun tearDown() {
        service.destroy()
        stopKoin()
    }

    /**
     * The user grants the overlay and the screen capture in MainActivity (its prompt's Allow, then
     * the consent result), the service is started with it, and the user goes to the game: as
     * Android would, a stopped service is destroyed. Returns the button's layout.
     */
    private fun startButtonAndLeaveApp(): FlyingLayout {
        ShadowSettings.setCanDrawOverlays(true)
        val capture = (app.getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager).createScreenCaptureIntent()
        shadowOf(app.packageManager).addActivityIfNotPresent(capture.component!!)
        val bind = Intent(app, ForegroundService::class.java)
        service = Robolectric.buildService(ForegroundService::class.java, bind).create()
        val binder = service.get().onBind(bind) as ForegroundService.ForegroundBinder
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, ComponentName(app, ForegroundService::class.java), binder)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val consent = shadowOf(main.get()).nextStartedActivityForResult
        shadowOf(main.get()).receiveResult(consent.intent, Activity.RESULT_OK, Intent())
        shadowOf(Looper.getMainLooper()).idle()
        // Each start reaches the one service, as on a device.
        generateSequence { shadowOf(app).nextStartedService }.forEach { service.withIntent(it).startCommand(0, 1) }
        shadowOf(Looper.getMainLooper()).idle()

        main.pause().stop()
        shadowOf(Looper.getMainLooper()).idle()
        if (shadowOf(app).nextStoppedService != null) service.destroy()
        return binder.flyingLayout!!
    }

    @Test
    fun buttonStaysInTheWindowManagerWhenMainActivityStops() {
        assertTrue(startButtonAndLeaveApp().isAttachedToWindow)
    }

    @Test
    fun tapOnTheButtonOpensTheGameAndStartsTheScan() {
        val game = ComponentName("com.nianticlabs.pokemongo", "com.nianticlabs.pokemongo.GameActivity")
        shadowOf(app.packageManager).addActivityIfNotPresent(game)
        shadowOf(app.packageManager).addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            addCategory(Intent.CATEGORY_DEFAULT)
        })
        val button = startButtonAndLeaveApp().screenshotButton
        assertTrue(button.clickState is ScanClickState)

        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

        assertEquals(game, shadowOf(app).nextStartedActivity.component)
        // The drawer's scan runs: the screenshot interactor waits for the capture's frame, which
        // only a device's screen capture gives.
        assertTrue(button.drawerPresenter.currentJob!!.isActive)
    }
}
