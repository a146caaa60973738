/*
 * Exposes a Logger and a lazily fetched Firebase Analytics client.
 */
package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal class AnalyticsHolder(
    val logAnalytics: Logger
) {
    val analytics by lazy { Firebase.analytics }
}
