/*
 * Coroutine exception handler that, only on API 26 and 27, passes exceptions to the
 * uncaught-exception pre-handler exposed by Thread, looked up by reflection on first use and
 * cached. On other levels, or if the method or handler is missing, nothing happens.
 */
package app.dispatch

import android.os.Build
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class ExceptionPreHandler :
    AbstractCoroutineContextElement(CoroutineExceptionHandler.Key), CoroutineExceptionHandler {

    // Holds `this` until the reflective lookup has run, afterwards the found method or null.
    @Volatile
    private var _preHandler: Any? = this

    @Suppress("PrivateApi", "JavaReflectionMemberAccess")
    private fun preHandler(): Method? {
        val current = _preHandler
        // After the first lookup the cached result, including null, is returned without reflecting
        // again.
        if (current !== this) return current as Method?
        val method = try {
            Thread::class.java
                .getDeclaredMethod("getUncaughtExceptionPreHandler")
                .takeIf {
                    // A non-public or instance method is treated as absent.
                    Modifier.isPublic(it.modifiers) && Modifier.isStatic(it.modifiers)
                }
        } catch (cause: Throwable) {
            null
        }
        _preHandler = method
        return method
    }

    override fun handleException(context: CoroutineContext, exception: Throwable) {
        if (Build.VERSION.SDK_INT in Build.VERSION_CODES.O until Build.VERSION_CODES.P) {
            // Invoked with a null receiver because the method is static.
            val handler = preHandler()?.invoke(null)

            (handler as? Thread.UncaughtExceptionHandler)
                ?.uncaughtException(Thread.currentThread(), exception)
        }
    }
}
