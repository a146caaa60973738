/*
 * Exposes Firebase Analytics through a static accessor.
 */
package metrics

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

/**
 * The app's Firebase Analytics client, for the click handlers that send their events to it directly.
 */
object AnalyticsHolder {
    /**
     * This is a getter, so each access asks Firebase for the client instead of holding it in a
     * field.
     */
    @JvmStatic
    val analytics: FirebaseAnalytics get() = Firebase.analytics
}
