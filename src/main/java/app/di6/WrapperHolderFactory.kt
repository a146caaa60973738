/*
 * Builds MonsterMapperWrapper around the scoped MonsterMapperHolder. It shares that holder with
 * DailyNetworkToDomainMapper when both are resolved in the same scope.
 */
package app.di6

import monster.mapping.MonsterMapperHolder
import monster.mapping.MonsterMapperWrapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object WrapperHolderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<MonsterMapperHolder>(MonsterMapperHolder::class, null, null)
        return MonsterMapperWrapper(arg0)
    }
}
