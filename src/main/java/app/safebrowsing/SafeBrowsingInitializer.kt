/*
 * Starts WebView Safe Browsing and passes a shared callback that receives the result.
 */
package app.safebrowsing

import android.content.Context
import android.webkit.WebView
import app.ui2.BooleanValueCallback

object SafeBrowsingInitializer {
    /**
     * Starts Safe Browsing for the app's WebViews; the result is ignored. Callers check
     * SafeBrowsing2.isSupported first.
     */
    fun initSafeBrowsing2(context: Context) {
        WebView.startSafeBrowsing(context, BooleanValueCallback.INSTANCE)
    }
}
