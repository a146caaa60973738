package app.di6

import monster.mapping.RocketMapperHolder
import monster.mapping.RocketMapperContext
import app.di5.Qualifiers
import app.prefs.RocketPreferences

/**
 * Builds RocketMapperContext from RocketMapperHolder and RocketPreferences, and does not read
 * params.
 */
object HolderPairFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg1 = scope.b(RocketMapperHolder::class, null, null) as RocketMapperHolder
        // RocketPreferences is looked up under Qualifiers.localDataQualifier, while
        // RocketMapperHolder has no qualifier.
        val qualifier = scope.b(RocketPreferences::class, Qualifiers.localDataQualifier, null) as RocketPreferences
        return RocketMapperContext(arg1, qualifier)
    }
}
