/*
 * Logs every exception it is handed at error level through Timber under a fixed message and does
 * nothing else. It is keyed as CoroutineExceptionHandler, so it can be added to a coroutine
 * context.
 */
package app.obsalix

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class LoggingExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Timber.e(exception, "Error ExceptionHandler")
    }
}
