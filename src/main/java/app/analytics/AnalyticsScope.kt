package app.analytics

import app.log.LogBuffer
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope

class AnalyticsScope(
    scope: CoroutineScope
) {

    /**
     * Built eagerly when this class is constructed, bound to the given scope.
     */
    @JvmField val scopedAnalytics = LogBuffer(
        scope
    )

    /** A digit or sign key of the keyword keyboard. */
    fun logButtonNumberAnalytics() = logClick("Number")

    /** The keyboard closed by the editor's Done action. */
    fun logButtonCloseAnalytics() = logClick("Close")

    /** A clipboard text sent into the editor, by the position of the control that sent it. */
    fun logButtonClipboardAnalytics(position: Int) = logClick("Clipboard$position")

    /** The keyboard ad's video button; rewarded tells a finished video from a tap. */
    fun logKeyboardVideoAd(rewarded: Boolean) = logClick(if (rewarded) "VideoAdReward" else "VideoAd")

    /** Recorded under the "Click" category with the "Keyboard" key, like the keyboard's other clicks. */
    private fun logClick(button: String) {
        AnalyticsLogger.logEvent("Keyboard", button, analytics, "Click")
        scopedAnalytics.logMessage("Click.Keyboard", button)
    }

    private val analytics by lazy { Firebase.analytics }
}
