/*
 * Logs failures at error level and cancellations as warnings through Timber, the same as
 * DefaultErrorLogger.
 */
package app.obsalix

import java.util.concurrent.CancellationException
import timber.log.Timber

class ErrorLoggingCallback : FailureCallback {
    override fun onFailure(t: Throwable) {
        Timber.e(t)
    }

    override fun onCancellation(e: CancellationException) {
        Timber.w(e)
    }
}
