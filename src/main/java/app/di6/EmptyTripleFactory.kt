/*
 * Creates a NetworkToDomainMapper with no dependencies. Among these definitions, only
 * MonsterMapperContext consumes it.
 */
package app.di6

import app.monster.mapping.NetworkToDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyTripleFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return NetworkToDomainMapper()
    }
}
