/*
 * Keeps a Logger and a Firebase Analytics client, the client fetched lazily on first access.
 */
package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

@Suppress("unused")
class AnalyticsCache internal constructor(
    private val logAnalytics: Logger
) {
    private val analytics by lazy { Firebase.analytics }
}
