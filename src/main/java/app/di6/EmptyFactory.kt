package app.di6

import monster.mapping.MonsterMapper

/**
 * MonsterMapper takes no constructor arguments, so this factory performs no lookups.
 */
object EmptyFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        return MonsterMapper()
    }
}
