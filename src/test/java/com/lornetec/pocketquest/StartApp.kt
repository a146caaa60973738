package com.lornetec.pocketquest

import android.app.Activity
import android.app.Application
import android.app.Service
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.test.platform.app.InstrumentationRegistry
import java.awt.Font
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowWindowManagerImpl

/**
 * The host's part of README's start command, not a test: Robolectric creates the Application from
 * the manifest, launches the launcher activity (or the one named by -Dstart.activity), prints the
 * texts on the screen and saves a PNG of it (-Dstart.png, default target/start-screen.png).
 * Its name keeps it out of the normal test run; run it with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun tearDown() {
        closeApp()
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val name = System.getProperty("start.activity").orEmpty()
        val intent = if (name.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            val className = if (name.startsWith(".")) R::class.java.packageName + ".view.activity" + name else name
            Intent(Intent.ACTION_MAIN).setClassName(app, className)
        }
        @Suppress("UNCHECKED_CAST")
        val activityClass = Class.forName(intent.component!!.className) as Class<out Activity>
        bindOwnServices(app)
        println("Application: ${app.javaClass.name}")
        println("Activity: ${activityClass.name}")
        val activity = Robolectric.buildActivity(activityClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val screen = activity.window.decorView
        println("== ${activity.title}")
        printTexts(screen)
        val dialogs = ShadowDialog.getShownDialogs().filter { it.isShowing }
        for (dialog in dialogs) {
            println("== dialog")
            printTexts(dialog.window!!.decorView)
        }

        // The screen as Android draws it: the activity, then each dialog centred over a dimmed
        // activity.
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        for (dialog in dialogs) {
            val view = dialog.window!!.decorView
            canvas.drawColor(Color.argb(153, 0, 0, 0))
            canvas.save()
            canvas.translate((screen.width - view.width) / 2f, (screen.height - view.height) / 2f)
            view.draw(canvas)
            canvas.restore()
        }
        val file = File(System.getProperty("start.png") ?: "target/start-screen.png").absoluteFile
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screen saved to $file")
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) println(view.text)
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

/** The activities that the app created in this test, until closeApp ends them. */
private object OpenActivities : Application.ActivityLifecycleCallbacks {
    val activities = mutableListOf<Activity>()
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { activities += activity }
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/**
 * Ends the test's app as leaving it does: each open activity is paused, stopped and destroyed, so that
 * no timer of its screens posts into the next test's main looper; then Koin stops.
 */
internal fun closeApp() {
    val instrumentation = InstrumentationRegistry.getInstrumentation()
    for (activity in OpenActivities.activities.filterNot { it.isDestroyed }) {
        val state = (activity as LifecycleOwner).lifecycle.currentState
        if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(activity)
        if (state.isAtLeast(Lifecycle.State.STARTED)) instrumentation.callActivityOnStop(activity)
        instrumentation.callActivityOnDestroy(activity)
    }
    OpenActivities.activities.clear()
    shadowOf(Looper.getMainLooper()).idle()
    stopKoin()
}

/**
 * Android creates a service that the app binds and hands its onBind binder to the connection;
 * Robolectric hands null unless told. So each of the app's own services (those the system
 * binds, guarded by a bind permission, aside) is created here and its binder registered. The
 * activities that the app creates from here on are kept for closeApp.
 */
internal fun bindOwnServices(app: Application) {
    app.registerActivityLifecycleCallbacks(OpenActivities)
    val services = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_SERVICES).services.orEmpty()
    for (info in services.filter { it.permission == null }) {
        @Suppress("UNCHECKED_CAST")
        val serviceClass = Class.forName(info.name) as Class<out Service>
        val intent = Intent(app, serviceClass)
        val binder = Robolectric.buildService(serviceClass, intent).create().get().onBind(intent) ?: continue
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, serviceClass), binder)
    }
}

/**
 * Runs the main looper until [check] gives a value (the app reads its data on other threads),
 * for at most about 15 s; then fails with [failure].
 */
internal fun <T : Any> awaitMain(failure: String, check: () -> T?): T {
    repeat(300) {
        shadowOf(Looper.getMainLooper()).idle()
        check()?.let { return it }
        Thread.sleep(50)
    }
    throw AssertionError(failure)
}

/** The windows the app shows over other apps (the floating button and its result windows). */
internal fun overlayWindows(): List<View> =
    Shadow.extract<ShadowWindowManagerImpl>(RuntimeEnvironment.getApplication().getSystemService(WindowManager::class.java)).views
        .filter { (it.layoutParams as WindowManager.LayoutParams).type == WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY }

/**
 * A 1080x1920 screen (a phone's, at xxhdpi) with the lines on it, black on white; drawn with the
 * JVM's own text renderer, since the host's default graphics draw no text.
 */
internal fun drawnScreen(vararg lines: String): Bitmap {
    val image = BufferedImage(1080, 1920, BufferedImage.TYPE_INT_ARGB)
    image.createGraphics().run {
        color = java.awt.Color.WHITE
        fillRect(0, 0, image.width, image.height)
        color = java.awt.Color.BLACK
        font = Font(Font.SANS_SERIF, Font.PLAIN, 56)
        setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        lines.forEachIndexed { i, line -> drawString(line, 120, 400 + i * 160) }
        dispose()
    }
    return Bitmap.createBitmap(image.getRGB(0, 0, image.width, image.height, null, 0, image.width), image.width, image.height, Bitmap.Config.ARGB_8888)
}
