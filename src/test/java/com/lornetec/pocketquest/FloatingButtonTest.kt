package com.lornetec.pocketquest

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.PixelFormat
import android.hardware.display.VirtualDisplay
import android.media.Image
import android.media.ImageReader
import android.media.projection.MediaProjection
import android.media.projection.MediaProjectionManager
import android.os.Binder
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.di5.Qualifiers
import app.picker.RocketCreatorInteractor
import app.repository.ItemRepository
import app.reward.RewardsImageView
import app.scan.ScanClickState
import app.scan.ScanCompleteClickState
import com.lornetec.pocketquest.data.type.RocketType
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
import java.nio.ByteBuffer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowApplicationPackageManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowImageReader
import org.robolectric.shadows.ShadowSettings
import rocket.ui.mapper.MapperDependencies

@RunWith(RobolectricTestRunner::class)
class FloatingButtonTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var service: ServiceController<ForegroundService>

    @After
    fun tearDown() {
        service.destroy()
        closeApp()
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
        // The consent's result holds the projection's token, as a device's does.
        val result = Intent().putExtras(Bundle().apply { putBinder(MediaProjectionManager.EXTRA_MEDIA_PROJECTION, Binder()) })
        shadowOf(main.get()).receiveResult(consent.intent, Activity.RESULT_OK, result)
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

    /** A tap as the user's finger gives it, on the button as shown: down and up at one point. */
    private fun tap(button: View) {
        assertTrue(button.isShown)
        button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 20f, 20f, 0))
        button.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 20f, 20f, 0))
    }

    private fun dailyWindow() = overlayWindows().filterIsInstance<RewardsImageView>().singleOrNull()?.takeIf { it.drawable != null }

    /** Turns the main looper, its clock moving on, until [check] gives a value. */
    private fun <T : Any> awaitShown(what: String, check: () -> T?) = awaitMain("$what never showed") {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        check()
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = [InstalledGame::class, ScreenCapture::class, CapturedFrames::class])
    fun tapOpensTheGameAndScansItAndTheCloseButtonLeadsToTheNextScan() {
        val button = startButtonAndLeaveApp().screenshotButton
        assertTrue(button.clickState is ScanClickState)

        ScreenCapture.screen = drawnScreen("Daily research", "Claim reward", "Make 3 nice throws", "Hatch an egg")
        tap(button)
        assertEquals(InstalledGame.asked, shadowOf(app).nextStartedActivity.component!!.packageName)
        val first = awaitShown("the daily window", ::dailyWindow)
        assertEquals(1, ScreenCapture.captures)

        // The button turns into the X; its tap closes the results and the button leaves the close state.
        awaitShown("the close button") { button.clickState.takeIf { it.javaClass.simpleName == "CloseButtonState" } }
        tap(button)
        awaitShown("the scan-complete state") { button.clickState as? ScanCompleteClickState }
        assertFalse(first.isAttachedToWindow)

        // A tap makes it ready, the next one opens the game and scans it again.
        tap(button)
        awaitShown("the scan state") { button.clickState as? ScanClickState }
        tap(button)
        val second = awaitShown("the second daily window", ::dailyWindow)
        assertEquals(2, ScreenCapture.captures)
        // The daily window takes itself down after a while.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(second.isAttachedToWindow)
    }

    @Test
    fun rocketResultWindowClosesWithItsCloseButton() {
        startButtonAndLeaveApp()
        val scope = service.get().scope
        // The rocket chain's result, from the bundled data.
        runOffMain {
            val grunt = scope.get<ItemRepository>(Qualifiers.localDataQualifier).getItemsByCategory(RocketType.GRUNT.fileName).first { it.maleList.isNotEmpty() }
            val rockets = scope.get<MapperDependencies>()(listOf(grunt), false)
            scope.get<RocketCreatorInteractor>().apply(rockets.first(), rockets.last(), true)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val rocket = overlayWindows().single { it.findViewById<View>(R.id.closeImageView) != null }
        assertNotNull(rocket.findViewById<ImageView>(R.id.type1ImageView).drawable)

        rocket.findViewById<View>(R.id.closeImageView).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(rocket.isAttachedToWindow)
    }

    /** Runs a result's path off the main thread, as the scan does, while the main looper turns. */
    @OptIn(ExperimentalCoroutinesApi::class, DelicateCoroutinesApi::class)
    private fun <T> runOffMain(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        while (!result.isCompleted) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(5)
        }
        return result.getCompleted()
    }

    /** The game, installed: the launcher answers the app's launch query for the package asked for, and keeps its name. */
    @Implements(className = "android.app.ApplicationPackageManager", isInAndroidSdk = false)
    class InstalledGame : ShadowApplicationPackageManager() {
        @Implementation
        override fun getLaunchIntentForPackage(packageName: String): Intent? {
            asked = packageName
            val game = ComponentName(packageName, "$packageName.Game")
            addActivityIfNotPresent(game)
            addIntentFilterForActivity(game, IntentFilter(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addCategory(Intent.CATEGORY_DEFAULT)
            })
            return super.getLaunchIntentForPackage(packageName)
        }

        companion object {
            var asked: String? = null
        }
    }

    /**
     * The device's screen capture, which the host lacks: the virtual display that the projection
     * creates mirrors [screen] into its surface, one frame for the app's image reader.
     */
    @Implements(MediaProjection::class)
    class ScreenCapture {
        @Implementation
        fun createVirtualDisplay(name: String, width: Int, height: Int, dpi: Int, flags: Int, surface: Surface,
                                 callback: VirtualDisplay.Callback?, handler: Handler?): VirtualDisplay? {
            surface.unlockCanvasAndPost(surface.lockCanvas(null))
            captures++
            return null
        }

        companion object {
            lateinit var screen: Bitmap
            var captures = 0
        }
    }

    /** The app's image reader, its frames coming from [ScreenCapture]: the latest image is the screen's pixels. */
    @Implements(ImageReader::class)
    class CapturedFrames : ShadowImageReader() {
        @Implementation
        fun acquireLatestImage(): Image = ScreenImage(ScreenCapture.screen)
    }

    /** A captured frame: the screen's pixels in one plane of four bytes a pixel. */
    class ScreenImage(private val screen: Bitmap) : Image() {
        private val pixels = ByteBuffer.allocate(screen.byteCount).also { screen.copyPixelsToBuffer(it); it.rewind() }
        override fun getFormat() = PixelFormat.RGBA_8888
        override fun getWidth() = screen.width
        override fun getHeight() = screen.height
        override fun getTimestamp() = 0L
        override fun getTransform() = 0
        override fun getScalingMode() = 0
        override fun getPlanes() = arrayOf<Plane>(object : Plane() {
            override fun getRowStride() = screen.rowBytes
            override fun getPixelStride() = 4
            override fun getBuffer() = pixels
        })
        override fun close() {}
    }
}
