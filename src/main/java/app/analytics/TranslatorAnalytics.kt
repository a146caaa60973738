package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

internal class TranslatorAnalytics(
    @JvmField val logAnalytics: Logger
) {
    fun logScreenView() {
        // Recorded under the "Click" category, the same one ClickAnalytics uses.
        AnalyticsLogger.logEvent("Screen", "Translator", analytics, "Click")
        logAnalytics.logMessage("Click.Screen", "Translator")
    }

    val analytics by lazy { Firebase.analytics }
}
