/*
 * Records click outcomes for the EventLogger interface in two places: the app's Logger and
 * Firebase Analytics, whose client is fetched on first use. The two click methods differ only in
 * their key, "Success" or "Fail", which is used in both the log key and the event bundle; a
 * non-null flag is also logged as text under "Click.Tess".
 */
package app.analytics

import androidx.core.os.bundleOf
import app.log.Logger
import logging.EventLogger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class ClickAnalytics constructor(
    private val logAnalytics: Logger
) : EventLogger {
    override fun logEvent(valueSuccess: String, flag: Boolean?) {
        logAnalytics.logMessage("Click.Success", valueSuccess)
        flag?.let { logAnalytics.logMessage("Click.Tess", it.toString()) }
        analytics.logEvent("Click", bundleOf("Success" to valueSuccess))
    }

    override fun logEventWithFlag(valueSuccess: String, flag: Boolean?) {
        logAnalytics.logMessage("Click.Fail", valueSuccess)
        flag?.let { logAnalytics.logMessage("Click.Tess", it.toString()) }
        analytics.logEvent("Click", bundleOf("Fail" to valueSuccess))
    }

    override fun logMessage(message: String) {
        AnalyticsLogger.logEvent("Locale_Fail", message, analytics, "Click")
        logAnalytics.logMessage("Click.Locale_Fail", message)
    }

    /**
     * Sent to Firebase only, with no Logger entry.
     */
    override fun logError(message: String) {
        AnalyticsLogger.logEvent("Locale_Success", message, analytics, "Click")
    }

    private val analytics by lazy { Firebase.analytics }
}
