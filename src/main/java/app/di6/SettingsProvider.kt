package app.di6

import org.koin.core.scope.Scope
import app.window.AlertWindowHandler
import kotlin.jvm.internal.Lambda

/** Resolves [AlertWindowHandler] from the given scope on demand. */
class SettingsProvider(
    val scope: Scope
) : Lambda<AlertWindowHandler>(0), () -> AlertWindowHandler {

    /**
     * Defers the AlertWindowHandler lookup until invoked, using the captured scope.
     */
    override fun invoke(): AlertWindowHandler {
        return scope.get(AlertWindowHandler::class, null, null)
    }
}
