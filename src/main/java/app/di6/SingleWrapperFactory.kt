package app.di6

import monster.mapping.MonsterMapperHolder
import monster.mapping.MonsterNetworkMapper

/**
 * Builds MonsterMapperHolder from an unqualified MonsterNetworkMapper and ignores params.
 */
object SingleWrapperFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(MonsterNetworkMapper::class, null, null) as MonsterNetworkMapper
        return MonsterMapperHolder(arg0)
    }
}
