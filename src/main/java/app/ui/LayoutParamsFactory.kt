/*
 * Builds window parameters for an overlay and picks the window type by API level.
 */
package app.ui

import android.graphics.PixelFormat
import android.os.Build
import android.view.Gravity
import android.view.WindowManager

/**
 * Window parameters of a view shown over other apps: placed at x, y from the screen's top left,
 * with the given size, never taking the keyboard focus.
 */
object LayoutParamsFactory {

    /**
     * From Android O, windows over other apps use TYPE_APPLICATION_OVERLAY, and older versions use
     * TYPE_PHONE. FLAG_NOT_FOCUSABLE lets key input go to the window behind, and TRANSLUCENT lets
     * the transparent pixels show through.
     */
    @JvmStatic
    fun create(x: Int, y: Int, width: Int, height: Int): WindowManager.LayoutParams =
        WindowManager.LayoutParams(
            width,
            height,
            @Suppress("DEPRECATION")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
            else WindowManager.LayoutParams.TYPE_PHONE,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
            PixelFormat.TRANSLUCENT
        ).apply {
            // Top-start gravity makes x and y offsets from the top left corner.
            gravity = Gravity.TOP or Gravity.START
            this.x = x
            this.y = y
        }
}
