/*
 * Reads the logger's report text and last error, then either shares them or records them,
 * depending on remote. The remote path switches to the main dispatcher, reads the display size
 * from app preferences and passes the report and stack trace to ShareHelper. The local path
 * records a throwable through the logger, then shows a success text through the overlay
 * controller. pushLogs must run in a coroutine, and everything outside withContext runs on the
 * caller's dispatcher.
 */
package app.alert

import android.content.Context
import android.graphics.Point
import app.error.AppException
import app.feedback.ShareHelper
import com.lornetec.pocketquest.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Корутина отправки логов: делится отчётом или записывает его в аналитику.
 *
 * @property alertReportInteractor Интерактор диалогов отчета.
 * @property remote Поделиться отчётом вместо записи в аналитику.
 * @property context Контекст приложения.
 */
class PushLogsCoroutine(val alertReportInteractor: AlertReportInteractor, val remote: Boolean,
    val context: Context) {
    /** Отправляет логи: делится отчётом или записывает его в аналитику. */
    suspend fun pushLogs() {
        val unsanitizedReport = alertReportInteractor.logAnalytics.getReport()
        // getLastError may return null, and each branch below handles that case.
        val throwable = alertReportInteractor.logAnalytics.getLastError()
        if (remote) {
            // With a null throwable, stack is null, so the shared text ends with a newline
            // followed by the literal word null.
            val stack = throwable?.stackTrace?.joinToString("\n")
            // Resources and sharing are used on the main thread; getReport and getLastError above
            // ran on the caller's dispatcher.
            withContext(Dispatchers.Main) {
                alertReportInteractor.apply {
                    val screenDisplayMetrics = context.resources
                    val screenWidth = appPreferencesRepository.getDisplayWidth(screenDisplayMetrics)
                    val screenHeight = appPreferencesRepository.getDisplayHeight(screenDisplayMetrics)
                    ShareHelper.shareText(context, Point(screenWidth, screenHeight),
                        "$unsanitizedReport\n$stack")

                }
            }
        } else if (alertReportInteractor.logAnalytics.isEmpty()) {
            // When the logger reports isEmpty, the report text is not recorded. With a null
            // throwable nothing is logged at all, yet the success text below is still shown.
            if (throwable != null) {
                alertReportInteractor.logAnalytics.logThrowable(throwable)
            }
        } else {
            // The report goes into the message of a new AppException. takeIf passes null when the
            // last error is already an AppException, so it is not nested. For example, an
            // IllegalStateException becomes the second argument next to "DATA:\n" plus the report.
            alertReportInteractor.logAnalytics.logThrowable(AppException(
                "DATA:\n$unsanitizedReport",
                throwable.takeIf { it !is AppException }))
        }

        // Only the local path shows the success text; the remote path ends after the share call.
        if (!remote) {
            val d = context.getString(R.string.scanning_error_snackbar_message_success)
            // test receives the resolved string and runs on the caller's dispatcher, not inside
            // withContext.
            alertReportInteractor.successViewHandlerManager.test(d)
        }
    }
}
