package app.di6

import app.daily.mapper.DailyNetworkToDomainMapper
import monster.mapping.MonsterMapperHolder

/**
 * Builds DailyNetworkToDomainMapper from an unqualified MonsterMapperHolder and ignores params.
 */
object ChainedWrapperFactoryF : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(MonsterMapperHolder::class, null, null) as MonsterMapperHolder
        return DailyNetworkToDomainMapper(arg0)
    }
}
