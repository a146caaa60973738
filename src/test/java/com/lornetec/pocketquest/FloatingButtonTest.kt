package com.lornetec.pocketquest

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Point
import android.media.projection.MediaProjectionManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.ad.creator.DailyViewCreator
import app.berry.DailyDomainListToUIMapper
import app.di5.Qualifiers
import app.di5.TextRecognitionQualifiers
import app.domain.DailyAndPointDomainEntity
import app.picker.RocketCreatorInteractor
import app.repository.ItemRepository
import app.repository.ListingRepository
import app.repository.ProfileRepository
import app.reward.RewardsImageView
import app.scan.ScanClickState
import app.textblock.TextBlock
import app.validator.Validator
import com.lornetec.pocketquest.data.type.RocketType
import com.lornetec.pocketquest.view.activity.MainActivity
import com.lornetec.pocketquest.view.service.ForegroundService
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout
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
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import rocket.ui.mapper.MapperDependencies
import scanning.ScanSite
import story.entity.StoryAndPointDomainEntity
import story.entity.StoryAndPointListDomainEntity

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

    @Test
    fun scanResultsShowTheirWindowsWithRowsOverTheGame() {
        startButtonAndLeaveApp()
        val scope = service.get().scope
        val line = arrayOf(Point(40, 400), Point(1000, 400), Point(1000, 500), Point(40, 500))
        // The results as the story, rocket and daily chains hand them on, from the bundled data.
        val story = runOffMain {
            val stories = scope.get<ProfileRepository>(Qualifiers.localDataQualifier).getProfiles()
            // The story's line is read on a green screen, as the story validator checks it.
            val screen = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
            scope.get<Validator<StoryAndPointListDomainEntity>>(TextRecognitionQualifiers.pixelStoryQualifier)
                .validate(StoryAndPointListDomainEntity(stories, listOf(StoryAndPointDomainEntity(line, stories.first(), 1)), screen, ScanSite.STORY))
            val grunt = scope.get<ItemRepository>(Qualifiers.localDataQualifier).getItemsByCategory(RocketType.GRUNT.fileName).first { it.maleList.isNotEmpty() }
            val rockets = scope.get<MapperDependencies>()(listOf(grunt), false)
            scope.get<RocketCreatorInteractor>().apply(rockets.first(), rockets.last(), true)
            val daily = scope.get<ListingRepository>(Qualifiers.localDataQualifier).getEntries().first { it.position > 0 }
            scope.get<DailyViewCreator>().create(
                scope.get<DailyDomainListToUIMapper>().invokeDailyAndPoint(app, listOf(DailyAndPointDomainEntity(TextBlock(line, daily.hint), daily)), false)
            )
            stories.first()
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val windows = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE)).views
            .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

        val storyRows = windows.firstNotNullOf { it.findViewById<RecyclerView>(R.id.list) }
        assertEquals(story.hint, storyRows.getChildAt(0).findViewById<TextView>(R.id.titleItemTextView).text.toString())
        val rocket = windows.single { it.findViewById<View>(R.id.closeImageView) != null }
        assertNotNull(rocket.findViewById<ImageView>(R.id.type1ImageView).drawable)
        val dailyRewards = windows.filterIsInstance<RewardsImageView>().single()
        assertNotNull(dailyRewards.drawable)

        rocket.findViewById<View>(R.id.closeImageView).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(rocket.isAttachedToWindow)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1))
        assertFalse(dailyRewards.isAttachedToWindow)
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
}
