/*
 * Wraps the scoped MonsterMapper in a new RocketMapperHolder. HolderPairFactory then pairs that
 * holder with RocketPreferences to form RocketMapperContext.
 */
package app.di6

import monster.mapping.MonsterMapper
import monster.mapping.RocketMapperHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HolderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<MonsterMapper>(MonsterMapper::class, null, null)
        return RocketMapperHolder(arg0)
    }
}
