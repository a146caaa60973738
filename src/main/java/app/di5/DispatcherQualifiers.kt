/*
 * Declares four Koin named qualifiers that tell apart same-typed bindings, such as the
 * per-dispatcher thread, looper and coroutine scope singletons.
 */
package app.di5

import org.koin.core.qualifier.named

object DispatcherQualifiers {
    @JvmField val backgroundQualifier = named("background_qualifier")
    @JvmField val computationQualifier = named("computation_qualifier")
    @JvmField val foregroundQualifier = named("foreground_qualifier")
    @JvmField val ioQualifier = named("io_qualifier")
}
