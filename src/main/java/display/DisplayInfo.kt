/*
 * Measures the current window in pixels through one shared instance.
 */
package display

import android.app.Activity
import android.graphics.Point
import androidx.window.layout.WindowMetricsCalculator

/**
 * The current window's size in pixels, as sent with reports to the developers.
 */
class DisplayInfo private constructor() {

    /**
     * Holds only the width and height, as x and y.
     */
    class Metrics(val size: Point)

    fun compute(activity: Activity): Metrics {
        /**
         * These are the current window's bounds, so in split screen the size is smaller than the
         * display.
         */
        val bounds = WindowMetricsCalculator.getOrCreate().computeCurrentWindowMetrics(activity).bounds
        return Metrics(Point(bounds.width(), bounds.height()))
    }

    /**
     * With the constructor private, this is the only instance.
     */
    companion object {
        @JvmStatic
        val instance = DisplayInfo()
    }
}
