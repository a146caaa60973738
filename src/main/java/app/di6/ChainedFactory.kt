package app.di6

import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.NetworkToDomainMapper

/**
 * Builds MonsterMapperContext from an unqualified NetworkToDomainMapper and ignores params.
 */
object ChainedFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(NetworkToDomainMapper::class, null, null) as NetworkToDomainMapper
        return MonsterMapperContext(arg0)
    }
}
