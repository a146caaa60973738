// Stand-in for the Google Mobile Ads banner size (no ad server is reachable here).
package com.google.android.gms.ads

import android.content.Context

class AdSize(val width: Int, val height: Int) {
    companion object {
        @JvmField
        val INVALID = AdSize(0, 0)

        /**
         * The anchored adaptive size for a width in dp: the standard banner shapes scaled to the
         * width, at most 90 dp and 15% of the screen's height, and at least 50 dp high.
         */
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int): AdSize {
            val resources = (context.applicationContext ?: context).resources
            val metrics = resources.displayMetrics ?: return INVALID
            val screenHeight = Math.round(metrics.heightPixels / metrics.density)
            val maxHeight = Math.min(90, Math.round(screenHeight * 0.15f))
            val adaptiveHeight = when {
                width > 655 -> Math.round(width / 728.0f * 90.0f)
                width > 632 -> 81
                width > 526 -> Math.round(width / 468.0f * 60.0f)
                width > 432 -> 68
                else -> Math.round(width / 320.0f * 50.0f)
            }
            return AdSize(width, Math.max(Math.min(adaptiveHeight, maxHeight), 50))
        }
    }
}
