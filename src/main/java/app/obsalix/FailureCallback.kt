package app.obsalix

import java.util.concurrent.CancellationException

/**
 * Exceptions thrown by implementations are caught and logged by the launch helpers.
 */
interface ObsaLixCallback {
    fun onFailure(exception: Throwable)
    fun onCancellation(exception: CancellationException)
}
