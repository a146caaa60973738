/*
 * Builds window parameters for an overlay that floats above other apps at a given position. API 26
 * and newer get TYPE_APPLICATION_OVERLAY, older releases TYPE_PHONE. By default the window wraps
 * its content, takes no focus and is translucent.
 */
package layout

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

/**
 * Layout params of a window drawn over other apps, placed at x, y from the top left corner.
 */
@Suppress("DEPRECATION")
fun createLayoutParams(
    x: Int,
    y: Int,
    width: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    height: Int = WindowManager.LayoutParams.WRAP_CONTENT,
    flags: Int = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
): WindowManager.LayoutParams = WindowManager.LayoutParams(
    width,
    height,
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
    else WindowManager.LayoutParams.TYPE_PHONE,
    flags,
    PixelFormat.TRANSLUCENT
).apply {
    // With this gravity, x and y count from the top-start corner.
    gravity = Gravity.TOP or Gravity.START
    this.x = x
    this.y = y
}
