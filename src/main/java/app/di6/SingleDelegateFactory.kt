/*
 * Builds TypeNameDomainListMapper around the scoped TypeNameDomainMapper. It is the same instance
 * TypeNameMappers receives directly when both are resolved in one scope.
 */
package app.di6

import app.mapping.TypeNameDomainListMapper
import app.mapping.TypeNameDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleDelegateFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<TypeNameDomainMapper>(TypeNameDomainMapper::class, null, null)
        return TypeNameDomainListMapper(arg0)
    }
}
