/*
 * Logs uncaught coroutine failures at debug level with Timber and does nothing else;
 * KeyboardScopedPresenter's scope installs it.
 */
package app.keyboard3

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import timber.log.Timber

class ErrorLoggingHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
	override fun handleException(context: CoroutineContext, exception: Throwable) {
		Timber.d(exception, "Error ExceptionHandler")
	}
}
