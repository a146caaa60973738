package app.analytics

import app.log.Logger
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase

class TranslatorAnalytics(
    @JvmField val logAnalytics: Logger
) {
    fun logScreenView() {
        // Recorded under the "Click" category, the same one ClickAnalytics uses.
        AnalyticsLogger.logEvent("Screen", "Translator", analytics, "Click")
        logAnalytics.logMessage("Click.Screen", "Translator")
    }

    val analytics by lazy { Firebase.analytics }

    /** The analytics client the screens send their events to. */
    val eventParams get() = analytics

    /** The local log the screens' events are also written to. */
    val tracker get() = logAnalytics

    /** A screen opened or a screen entry clicked, under the "Click" category like logScreenView. */
    fun logClick(screen: String) {
        AnalyticsLogger.logEvent("Screen", screen, analytics, "Click")
        logAnalytics.logMessage("Click.Screen", screen)
    }

    fun logScreenClick(screen: String) = logClick(screen)

    /** The theme chosen in the settings ("Default", "Light" or "Dark"). */
    fun logChangeTheme(theme: String) {
        AnalyticsLogger.logEvent("Theme", theme, analytics, "Click")
        logAnalytics.logMessage("Click.Theme", theme)
    }
}
