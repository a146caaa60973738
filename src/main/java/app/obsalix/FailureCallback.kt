/*
 * Receives a launched job's outcome in two parts: ordinary failures through onFailure and
 * cancellations through onCancellation.
 */
package app.obsalix

import java.util.concurrent.CancellationException

/**
 * Exceptions thrown by implementations are caught and logged by the launch helpers.
 */
interface FailureCallback {
    fun onFailure(exception: Throwable)
    fun onCancellation(exception: CancellationException)
}
