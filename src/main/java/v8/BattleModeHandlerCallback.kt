package v8

import android.accessibilityservice.GestureDescription
import android.graphics.Path
import android.graphics.Point
import android.os.Build
import android.os.Handler
import android.os.Message
import com.lornetec.pocketquest.view.service.BattleModeService

/**
 * Runs on BattleModeService's background handler after each preference change: taps the screen
 * at the button position the service cached last, so the tap reaches the window under the
 * floating button.
 */
class BattleModeHandlerCallback(private val service: BattleModeService) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        // Gestures can be dispatched only from API 24.
        if (Build.VERSION.SDK_INT < 24) return false
        val point = service.cachedState.value.element as? Point ?: return false
        // A button never moved keeps the default x of -1: no gesture off the screen.
        if (point.x < 0 || point.y < 0) return false
        val path = Path().apply { moveTo(point.x.toFloat(), point.y.toFloat()) }
        val gesture = GestureDescription.Builder()
            .addStroke(GestureDescription.StrokeDescription(path, 0L, 1L))
            .build()
        return service.dispatchGesture(gesture, null, null)
    }
}
