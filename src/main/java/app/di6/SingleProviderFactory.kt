/*
 * Builds ItemMapper from the scoped TypeNameMappers, so the first ItemMapper lookup creates the
 * whole TypeName chain beneath it.
 */
package app.di6

import app.mapping.ItemMapper
import app.mapping.TypeNameMappers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<TypeNameMappers>(TypeNameMappers::class, null, null)
        return ItemMapper(arg0)
    }
}
