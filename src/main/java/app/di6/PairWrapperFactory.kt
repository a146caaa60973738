/*
 * Bundles TypeNameDomainListMapper and TypeNameDomainMapper into TypeNameMappers. Resolving the
 * list mapper first already creates the scope's TypeNameDomainMapper, so the second lookup returns
 * that same cached instance.
 */
package app.di6

import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper
import app.mapping.TypeNameMappers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object PairWrapperFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<TypeNameDomainListMapper>(TypeNameDomainListMapper::class, null, null)
        val qualifier = scope.get<TypeNameDomainMapper>(TypeNameDomainMapper::class, null, null)
        return TypeNameMappers(arg0, qualifier)
    }
}
