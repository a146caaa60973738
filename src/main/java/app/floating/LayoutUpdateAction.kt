/*
 * A no-argument function that moves the view's window to the owner's default position, then saves
 * that position through the owner's applyPosition even if the window update threw.
 */
package app.floating

import android.view.View
import android.view.ViewManager
import android.view.WindowManager
import kotlin.jvm.internal.Lambda

class LayoutUpdateAction(
    private val view: View,
    private val owner: FloatingButtonTouchListener,
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() = with(view.layoutParams as WindowManager.LayoutParams) {
        x = owner.defaultX
        y = owner.defaultY
        val manager: ViewManager = owner.windowManager
        // failures while updating the overlay are ignored
        runCatching {
            manager.updateViewLayout(view, this)
        }
        with(owner) {
            applyPosition(defaultX, defaultY)
        }
        Unit
    }
}
