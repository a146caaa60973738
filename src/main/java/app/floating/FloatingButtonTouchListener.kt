/*
 * Drives a floating scan button's overlay window: drags move the button's parent view, a tap
 * forwards a click to the button, and the drop point is saved per orientation. On UP the clamped
 * final position is stored unless a long click set the suppress flag. hideAndUpdate and
 * LayoutUpdateAction instead reset the window to defaultX/defaultY and store that. Saved positions
 * are read back by computeSize, which fills unset coordinates with defaults, and by updateLayout.
 */
package app.floating

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.graphics.Point
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import app.preferences.AppPreferences
import app.util3.CommonUtils.getStatusBarHeight
import app.util3.CommonUtils.isPortraitConfig
import battlemode.ActiveBattleMode
import battlemode.InactiveBattleMode
import com.lornetec.pocketquest.R
import fly.FlyingScanView
import timber.log.Timber

class FloatingButtonTouchListener(
    private val button: FlyingScanView,
    private val appPreferences2: AppPreferences,
) : DraggableTouchListener(button.context, appPreferences2) {

    private var suppressed: Boolean = false

    /** True once the finger has moved the button (see DraggableTouchListener); a long click then doesn't count. */
    val isMoving: Boolean get() = clickable

    /** Set after a long click, so the UP that ends it neither taps nor saves the position. */
    var longClickPerformed: Boolean
        get() = suppressed
        set(value) { suppressed = value }

    private val rectHeight = resources.getDimensionPixelSize(R.dimen.rect_height)

    /**
     * Computed once, from screenHeight at first use: screen height less one rect and the status
     * bar, but never under three rects; e.g. 2000, 100 and 60 give 1840.
     */
    private val maxY = lazy {
        Math.max(
            screenHeight - rectHeight - getStatusBarHeight(resources),
            rectHeight * 3,
        )
    }

    /**
     * Built before any touch, so the start x and start touch are 0 and the offset is the whole
     * screen width; the clamp then puts the button at the right edge, e.g. 1080 - 150 = 930.
     */
    val defaultX = clampedX(
        appPreferences2.getButtonSize().toInt(),
        screenWidth.toFloat(),
    )
    val defaultY = rectHeight

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        // All drag work is done on the parent view, whose layout params are the window's.
        return with(view.parent as View) {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    super.onTouch(this, event)
                    suppressed = false
                    appPreferences2.setMotionEventMove(true)
                    false
                }

                MotionEvent.ACTION_UP -> {
                    // After a long click the UP skips the base handler, so no tap fires and no
                    // position is saved.
                    val handled = if (suppressed) {
                        false
                    } else {
                        super.onTouch(this, event)
                        applyPosition(
                            clampedX(
                                width,
                                event.rawX,
                            ),
                            clampY(
                                height,
                                deltaY(event.rawY),
                            ),
                        )
                        true
                    }
                    // Cleared on every UP, suppressed or not.
                    appPreferences2.setMotionEventMove(false)
                    handled
                }

                MotionEvent.ACTION_MOVE -> super.onTouch(this, event)
                else -> super.onTouch(this, event)
            }
        }
    }

    override fun onTap(view: View) {
        Timber.d("click")
        button.performClick()
    }

    /**
     * Coordinates stored as -1 or lower count as unset and fall back to the default one at a time;
     * e.g. stored (-1, 400) gives (defaultX, 400).
     */
    fun computeSize(configuration: Configuration): Pair<Int, Int> = (if (isPortraitConfig(configuration)) {
        val point = appPreferences2.getPosition()
        point.x.takeIf {
            it > -1
        } to point.y.takeIf {
            it > -1
        }
    } else {
        val point = appPreferences2.getLandscapePosition()
        point.x.takeIf {
            it > -1
        } to point.y.takeIf {
            it > -1
        }
    }).let {
        (it.first ?: defaultX) to (it.second ?: defaultY)
    }

    /**
     * Applies the stored coordinates as they are, without the fallback that computeSize uses.
     */
    fun updateLayout(configuration: Configuration?) {
        if (configuration == null) return
        val scanView = button.parent as View
        val layoutParams = scanView.layoutParams as WindowManager.LayoutParams
        val size = if (isPortraitConfig(configuration)) {
            appPreferences2.getPosition()
        } else {
            appPreferences2.getLandscapePosition()
        }
        layoutParams.x = size.x
        layoutParams.y = size.y
        windowManager.updateViewLayout(scanView, layoutParams)
    }

    /** Drops the drag in progress and moves the button's window back to its default place. */
    fun hideAndUpdate(view: View) {
        // Makes the UP that ends the current touch skip its save, so the default position stays
        // stored.
        suppressed = true
        val layoutParams = view.layoutParams as WindowManager.LayoutParams
        layoutParams.x = defaultX
        layoutParams.y = defaultY
        windowManager.updateViewLayout(view, layoutParams)
        applyPosition(defaultX, defaultY)
    }

    fun applyPosition(x: Int, y: Int) {
        Timber.d("x=$x, y=$y")
        // Проверяем ориентацию: если портретная, то смотрим y
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Uses the orientation seen at the last DOWN; in portrait a y of maxY or more is saved
            // only in either battle mode.
            if (y < maxY.value || button.clickState is ActiveBattleMode || button.clickState is InactiveBattleMode) {
                appPreferences2.setPosition(Point(x, y))
            } else {
                // если не режим битвы и кнопка у самого низа, то не запоминаем позицию
            }
        } else {
            appPreferences2.setLandscapePosition(Point(x, y))
        }
    }
}
