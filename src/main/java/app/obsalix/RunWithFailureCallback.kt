/*
 * Runs an optional preStart and then the body in the caller's scope, and reports any throw to the
 * callback by its kind instead of letting it escape.
 */
package app.obsalix

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

suspend fun CoroutineScope.runWithFailureCallback(
    preStart: (suspend CoroutineScope.() -> Unit)? = null,
    suspendBody: suspend CoroutineScope.() -> Unit,
    callback: FailureCallback,
) {
    // runCatching also catches cancellation, so it goes to the callback and this returns normally.
    runCatching {
        // preStart is skipped when null; if it throws, the body never runs.
        preStart?.invoke(this)
        suspendBody(this)
    }.onFailure {
        // Callback exceptions are only logged.
        when (it) {
            is CancellationException -> runCatching { callback.onCancellation(it) }.onFailure { th -> Timber.e(th) }
            else -> runCatching { callback.onFailure(it) }.onFailure { th -> Timber.e(th) }
        }
    }
}
