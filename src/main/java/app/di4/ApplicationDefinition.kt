/*
 * Koin definition ignoring scope and parameters, returning the held context cast to Application.
 */
package app.di4

import android.app.Application
import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class ApplicationDefinition(private val context: Context) :
    (Scope, ParametersHolder) -> Application {
    override fun invoke(p1: Scope, p2: ParametersHolder): Application {
        // Throws ClassCastException for a non-Application context.
        return context as Application
    }
}
