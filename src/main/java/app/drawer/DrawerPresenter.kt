package app.drawer

import app.log.Logger
import app.preferences.AppPreferences
import app.screenshot.ScreenshotInteractor
import app.screenshot.ScreenshotRecognizerInteractor
import app.window.AlertWindowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import tracing.TraceFactory

/**
 * Collaborators read by drawCoroutine; it resolves both Lazy members inside runCatching, so a
 * failing initializer yields null.
 */
class DrawerPresenter(
    val scope: CoroutineScope,
    val logAnalytics: Logger,
    val screenshotInteractor: ScreenshotInteractor,
    val appPreferencesRepository: AppPreferences,
    val settingsLazy: Lazy<ScreenshotRecognizerInteractor>,
    val analyticsLazy: Lazy<AlertWindowHandler>,
    val performance: TraceFactory,
) {
    var currentJob: Job? = null
}
