/*
 * Looks up Throwable.addSuppressed by reflection, once, when the nested object is first used.
 * Callers can attach a suppressed exception through it, and nothing happens if the method is
 * absent. It also hands out random generators.
 */
package exceptionutil

import app.random.RandomGenerator
import app.random.ThreadLocalRandomImpl
import java.lang.reflect.Method

open class ExceptionSuppressor {

    private object ThrowableMethods {

        /**
         * This is a public method with exactly one Throwable parameter, or null if there is none.
         */
        @JvmField
        val addSuppressedMethod: Method? = Throwable::class.java.methods.find {
            (it.name == "addSuppressed") &&
                    (it.parameterTypes.singleOrNull() == Throwable::class.java)

        }

        @Suppress("unused")
        private val getSuppressedMethod: Method? = Throwable::class.java.methods.firstOrNull {
            it.name == "getSuppressed"
        }
    }

    open fun addSuppressedSafely(cause: Throwable, exception: Throwable) {
        // When the lookup is null the call does nothing. Errors raised by invoke still propagate.
        ThrowableMethods.addSuppressedMethod?.invoke(cause, exception)
    }

    open fun createSink(): RandomGenerator {
        // A new instance is created on every call.
        return ThreadLocalRandomImpl()
    }

}
