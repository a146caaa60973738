package app.di6

import monster.mapping.MonsterMapper
import monster.mapping.RocketMapperHolder

/**
 * Wraps an unqualified MonsterMapper in RocketMapperHolder and ignores params.
 */
object HolderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(MonsterMapper::class, null, null) as MonsterMapper
        return RocketMapperHolder(arg0)
    }
}
