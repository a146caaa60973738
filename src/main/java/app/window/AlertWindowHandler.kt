/*
 * Shows one AlertFeedbackView overlay for a RetryableException. onAlertError merges the incoming
 * throwable with the logger's stored last error into a single RetryableException, then passes it
 * to createViews. createViews schedules the dismiss and queues the data on the main-looper
 * handler. bindView makes the view visible and posts an ActionRunnable onto the view's message
 * queue.
 */
package app.window

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.annotation.MainThread
import app.alert.AlertDialogHelper
import app.alert.ScanErrorDialogs
import app.error2.RetryableException
import app.log.Logger
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.ui.feedback.ActionRunnable
import app.ui.feedback.AlertFeedbackView

class AlertWindowHandler(
    val context: Context,
    windowManager: WindowManager,
    val alertFlow: Lazy<ScanErrorDialogs>,
    val alertTextRecognizerInteractor: AlertDialogHelper,
    val appPreferences: AppPreferences,
    val themePreferences: ThemePreferences
) : BaseViewWindowHandler<RetryableException>(windowManager) {
    /**
     * Always a single view, built on a context themed from themePreferences.
     */
    override fun buildViews(data: RetryableException): List<View> = listOf(
        AlertFeedbackView(
            DialogFactory.themedContext(context, themePreferences),
            alertFlow,
            alertTextRecognizerInteractor,
            appPreferences
        )
    )

    @MainThread
    override fun bindView(view: View, data: RetryableException) {
        view.visibility = View.VISIBLE
        val alertFeedbackView = view as AlertFeedbackView
        alertFeedbackView.post(ActionRunnable(alertFeedbackView, data, 0))
    }

    suspend fun onAlertError(logger: Logger, throwable: Throwable) {
        // Only the first recorded error is stored; later calls compare against it and never
        // replace it.
        if (logger.getLastError() == null) {
            logger.setLastError(throwable)
        }
        val logException = logger.getLastError()
        // Example: if the stored error is E1 and a different RetryableException E2 arrives, the
        // result keeps E2's code and is retryable if either is. Its message is E2's message, then
        // the string for E1's code, then E1's message, and E1 becomes the cause.
        val data = if (throwable == logException && throwable is RetryableException) {
            throwable
        } else if (throwable is RetryableException && logException is RetryableException) {
            RetryableException(
                throwable.code,
                throwable.retryable || logException.retryable,
                throwable.message + "\n" + context.getString(logException.code) + "\n" + logException.message,
                logException
            )
        } else if (throwable is RetryableException) {
            throwable
        } else if (logException is RetryableException) {
            logException as RetryableException
        } else {
            // Neither error is a RetryableException, so the throwable is wrapped as its cause.
            RetryableException(cause = throwable)
        }
        createViews(data)
    }

}
