/*
 * Decides from the running API level whether Safe Browsing is offered.
 */
package features

import android.os.Build

/**
 * Safe Browsing can be started from API 27 (WebView.startSafeBrowsing).
 */
object SafeBrowsing2 {
    /**
     * O_MR1 is API 27, so API 26 and older return false.
     */
    fun isSupported(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1
}
