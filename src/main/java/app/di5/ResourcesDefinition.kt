/*
 * Resolves Resources from the Context bound in the same Koin graph, failing when no Context is
 * registered.
 */
package app.di5

import android.content.Context
import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ResourcesDefinition : (Scope, ParametersHolder) -> Resources {
    override fun invoke(scope: Scope, definitionParameters: ParametersHolder): Resources = scope.get<Context>().resources
}
