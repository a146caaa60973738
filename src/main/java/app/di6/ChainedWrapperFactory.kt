/*
 * Builds a RocketNetworkToDomainMapper from the scope's RocketMapperContext. Resolving that
 * context also pulls in RocketMapperHolder and the qualified RocketPreferences.
 */
package app.di6

import monster.mapping.RocketMapperContext
import rocket.mapper.RocketNetworkToDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChainedWrapperFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<RocketMapperContext>(RocketMapperContext::class, null, null)
        return RocketNetworkToDomainMapper(arg0)
    }
}
