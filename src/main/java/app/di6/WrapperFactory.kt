/*
 * Wraps the scoped RocketNetworkToDomainMapper in RocketNetworkMapperHolder. This is the top of
 * its chain, so the first lookup builds every link down to MonsterMapper.
 */
package app.di6

import rocket.mapper.RocketNetworkMapperHolder
import rocket.mapper.RocketNetworkToDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrapperFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<RocketNetworkToDomainMapper>(RocketNetworkToDomainMapper::class, null, null)
        return RocketNetworkMapperHolder(arg0)
    }
}
