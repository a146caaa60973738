package app.di6

import rocket.mapper.RocketNetworkMapperHolder
import rocket.mapper.RocketNetworkToDomainMapper

/**
 * Builds RocketNetworkMapperHolder around an unqualified RocketNetworkToDomainMapper and ignores
 * params.
 */
object WrapperFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(RocketNetworkToDomainMapper::class, null, null) as RocketNetworkToDomainMapper
        return RocketNetworkMapperHolder(arg0)
    }
}
