package app.di6

import monster.mapping.MonsterMapperHolder
import monster.mapping.MonsterMapperWrapper

/**
 * Builds MonsterMapperWrapper from an unqualified MonsterMapperHolder and ignores params.
 */
object WrapperHolderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(MonsterMapperHolder::class, null, null) as MonsterMapperHolder
        return MonsterMapperWrapper(arg0)
    }
}
