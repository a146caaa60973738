/*
 * Takes a screenshot from the projection Intent, passes it to the recognizer, and records how long
 * the attempt took, whatever the outcome. onFinish runs as soon as the capture attempt ends, even
 * if it throws. Cancellation is only debug-logged, data errors are dropped, and other errors go to
 * the alert handler.
 */
package app.drawer

import android.content.Intent
import app.error2.RetryableException
import app.exception.DataException
import java.util.concurrent.CancellationException
import timber.log.Timber

suspend fun drawCoroutine(
    presenter: DrawerPresenter,
    data: Intent,
    onFinish: () -> Unit
) {
    // log time
    val startTime = System.currentTimeMillis()
    // trace
    val scanTrace = presenter.performance.startTrace("Scanning")

    try {
        try {
            // take screen shooter
            val bitmap = try {
                // The finally block makes onFinish run whether takeScreenshot returns or throws.
                presenter.screenshotInteractor.takeScreenshot(data)
            } finally {
                // finish handler
                onFinish()
            }

            // start recognizing
            runCatching { presenter.settingsLazy.value }.getOrNull()?.recognize(bitmap)

            // The trace is called only when capture and recognition both complete without
            // throwing.
            scanTrace()
        } catch (e: CancellationException) {
            Timber.d(e)
        } catch (e: RetryableException) {
            presenter.logAnalytics.logObjectThrowable(presenter, e, 3)

            runCatching { presenter.analyticsLazy.value }.getOrNull()
                ?.onAlertError(presenter.logAnalytics, e)
        } catch (e: DataException) {
            // Neither logged nor shown
        } catch (e: Throwable) {
            Timber.e(e)

            runCatching { presenter.analyticsLazy.value }.getOrNull()
                ?.onAlertError(presenter.logAnalytics, e)
        }
    } finally {
        // The outer finally records the duration on every path; a run from 1000 ms to 1450 ms adds
        // 450.
        presenter.appPreferencesRepository.addScanningDuration(System.currentTimeMillis() - startTime)
    }
}
