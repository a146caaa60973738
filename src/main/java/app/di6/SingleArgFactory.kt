package app.di6

import app.mapper.RewardDomainMapper
import monster.mapping.MonsterNetworkMapper

/**
 * Builds RewardDomainMapper from an unqualified MonsterNetworkMapper and ignores params.
 */
object SingleArgFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(MonsterNetworkMapper::class, null, null) as MonsterNetworkMapper
        return RewardDomainMapper(arg0)
    }
}
