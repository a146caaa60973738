/*
 * Wraps one key and value in a Bundle and logs it under the given Firebase Analytics event name;
 * @JvmStatic lets Java call it without INSTANCE.
 */
package app.analytics

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one analytics event that carries a single string parameter, e.g. the event "Click" with
 * "Screen" = "Translator".
 */
object AnalyticsLogger {
    @JvmStatic
    fun logEvent(key: String, value: String?, analytics: FirebaseAnalytics, event: String) {
        analytics.logEvent(event, Bundle().apply { putString(key, value) })
    }
}
