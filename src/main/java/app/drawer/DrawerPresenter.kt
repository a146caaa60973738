/*
 * Holds the collaborators that drawCoroutine reads, and starts that coroutine in the given scope.
 */
package app.drawer

import android.content.Intent
import app.log.Logger
import app.preferences.AppPreferences
import app.screenshot.ScreenshotInteractor
import app.screenshot.ScreenshotRecognizerInteractor
import app.window.AlertWindowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import tracing.TraceFactory

class DrawerPresenter(
    val scope: CoroutineScope,
    val logAnalytics: Logger,
    val screenshotInteractor: ScreenshotInteractor,
    val appPreferencesRepository: AppPreferences,
    val settingsLazy: Lazy<ScreenshotRecognizerInteractor>,
    val analyticsLazy: Lazy<AlertWindowHandler>,
    val performance: TraceFactory,
) {
    /**
     * Each openMediaManager call replaces this with the new job, so only the most recent launch is
     * kept.
     */
    var currentJob: Job? = null

    /** Takes a screenshot with the media-projection data and recognizes it; onFinish runs once the shot is taken. */
    fun openMediaManager(data: Intent, onFinish: () -> Unit) {
        currentJob = scope.launch { drawCoroutine(this@DrawerPresenter, data, onFinish) }
    }
}
