package app.di6

import monster.mapping.RocketMapperContext
import rocket.mapper.RocketNetworkToDomainMapper

/**
 * Builds RocketNetworkToDomainMapper from an unqualified RocketMapperContext and ignores params.
 */
object ChainedWrapperFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(RocketMapperContext::class, null, null) as RocketMapperContext
        return RocketNetworkToDomainMapper(arg0)
    }
}
