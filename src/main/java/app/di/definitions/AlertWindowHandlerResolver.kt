/*
 * Defers resolution of AlertWindowHandler: each invoke asks the captured Koin scope for it with no
 * qualifier or parameters, which lets a lazy wrap the lookup.
 */
package app.di.definitions

import app.window.AlertWindowHandler
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope

class AlertWindowHandlerResolver(val scope: Scope) : Lambda<AlertWindowHandler>(0), Function0<AlertWindowHandler> {
    override fun invoke(): AlertWindowHandler {
        return scope.get<AlertWindowHandler>(AlertWindowHandler::class, null, null)
    }
}
