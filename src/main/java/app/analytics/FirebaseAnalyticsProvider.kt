package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal class FirebaseAnalyticsProvider(
    private val logAnalytics: Logger
) {
    /**
     * Created on first read rather than at construction; later reads return the same instance.
     */
    val analytics by lazy { Firebase.analytics }

    /** The app's event log, next to the Firebase events. */
    val eventTracker: Logger get() = logAnalytics
}
