/*
 * Zero-argument function object whose invocation does nothing and returns Unit.
 */
package app.animation

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke(): Unit =
        Unit
}
