/*
 * Context-backed presenter that is also a coroutine scope. createValue throws, so getOrCreate
 * cannot be used here. The scope's context is built on first access and named after the runtime
 * class.
 */
package app.keyboard3

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class KeyboardScopedPresenter(context: Context) : BaseKeyboardPresenter(context), CoroutineScope {
	override fun createValue(key: Any?): Any? {
		throw UnsupportedOperationException()
	}

	private val scope: Lazy<CoroutineContext> = lazy {
		SupervisorJob() + Dispatchers.Default + CoroutineName(javaClass.name) + ErrorLoggingHandler()
	}
	override val coroutineContext get() = scope.value
}
