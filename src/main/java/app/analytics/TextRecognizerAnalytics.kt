/*
 * Reports text recognizer events under the "Algorithm" category, each passed to AnalyticsLogger
 * with the Firebase client and written to the app's Logger under "Algorithm.TextRecognizer".
 */
package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class TextRecognizerAnalytics(
    private val logAnalytics: Logger
) {
    /**
     * Logs the value "Unsupported" in both places.
     */
    fun logUnsupported() {
        AnalyticsLogger.logEvent("TextRecognizer", "Unsupported", analytics, "Algorithm")
        logAnalytics.logMessage("Algorithm.TextRecognizer", "Unsupported")
    }

    /**
     * Records that the Tesseract modules were scheduled for removal.
     */
    fun logAnalytics() {
        AnalyticsLogger.logEvent("TextRecognizer", "TesseractRemoved", analytics, "Algorithm")
        logAnalytics.logMessage("Algorithm.TextRecognizer", "TesseractRemoved")
    }

    /**
     * Fetched on the first logged event, not at construction.
     */
    private val analytics by lazy { Firebase.analytics }
}
