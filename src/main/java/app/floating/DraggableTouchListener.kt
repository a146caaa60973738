/*
 * Lets a view in its own WindowManager window be dragged by touch and tells a short touch from a
 * drag. A DOWN stores the window's layout position and the raw touch point. Each MOVE adds the
 * finger's offset to that start, clamps it inside the screen and pushes it to the window. An UP
 * within 5 density-scaled pixels of the start counts as a tap and calls onTap. Screen size is
 * refreshed on each DOWN, and subclasses reuse clampedX, clampY and onTap.
 */
package app.floating

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.preferences.AppPreferences
import app.util3.CommonUtils.getStatusBarHeight
import timber.log.Timber
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

open class DraggableTouchListener(
    context: Context,
    val appPreferences: AppPreferences,
) : View.OnTouchListener {

    /**
     * Window position and raw touch point captured at ACTION_DOWN; every delta and clamp is
     * measured from these.
     */
    private var initialX = 0
    private var initialY = 0
    private var initialTouchX = 0f
    private var initialTouchY = 0f

    // a NaN offset counts as no movement
    fun deltaX(f: Float): Int = (f - initialTouchX).let { if (it.isNaN()) 0 else it.roundToInt() }
    fun deltaY(f: Float): Int = (f - initialTouchY).let { if (it.isNaN()) 0 else it.roundToInt() }

    val windowManager: WindowManager by lazy {
        context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
    }

    val resources: Resources = context.resources
    protected var orientation: Int = context.applicationContext.resources.configuration.orientation
    protected var clickable: Boolean = true
    protected var density: Float = appPreferences.getRealDensity()
    protected var screenWidth: Int = appPreferences.getDisplayWidth(context.applicationContext.resources)
    protected var screenHeight: Int = appPreferences.getDisplayHeight(context.applicationContext.resources)

    /**
     * Start x plus the finger's x offset, kept within 0..screenWidth - i, where i is the view
     * width; e.g. start 900, offset +200 and width 100 on a 1080 screen give 980.
     */
    protected fun clampedX(i: Int, f: Float): Int = min(
        max(
            0,
            initialX + deltaX(
                f,
            ),
        ),
        screenWidth - i,
    )

    /**
     * Unlike clampedX this takes the offset itself; the result stays between 0 and screenHeight
     * minus the view height minus the status bar.
     */
    protected fun clampY(i: Int, i1: Int): Int = min(
        max(
            initialY + i1,
            0,
        ),
        screenHeight - i - getStatusBarHeight(
            resources,
        ),
    )

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        val param = view.layoutParams as WindowManager.LayoutParams
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                orientation = view.context.applicationContext.resources.configuration.orientation
                initialX = param.x
                initialY = param.y
                initialTouchX = event.rawX
                initialTouchY = event.rawY
                val f = initialTouchY
                Timber.d("initialX $initialX; initialY $initialY; initialTouchX $initialTouchX; initialX $f;")
                view.context.applicationContext.resources.apply {
                    screenWidth = appPreferences.getDisplayWidth(this)
                    screenHeight = appPreferences.getDisplayHeight(this)
                }
                // Reset at each DOWN; only MOVE and UP set it back to true.
                clickable = false
            }

            MotionEvent.ACTION_UP -> {
                val f3 = event.rawX - initialTouchX
                val f4 = event.rawY - initialTouchY

                Timber.d("xDiff $f3; yDiff $f4;")

                // The threshold is 5 dp in pixels: with density 2, both offsets must stay under 10
                // px for a tap.
                if (abs(f3) < 5f * density && abs(f4) < 5f * density) {
                    clickable = true
                    onTap(view)
                }
                return true
            }

            MotionEvent.ACTION_MOVE -> {
                param.x = clampedX(view.width, event.rawX)
                param.y = clampY(view.height, deltaY(event.rawY))
                Timber.v("x ${param.x}; y ${param.y};")
                windowManager.updateViewLayout(view, param)
                if (abs(deltaX(event.rawX)) >= 5f * density || abs(deltaY(event.rawY)) >= 5f * density) {
                    clickable = true
                }
            }
        }
        // DOWN and MOVE return false, so the view's own touch handling still receives those
        // events.
        return false
    }

    protected open fun onTap(view: View) {
        view.performClick()
    }
}
