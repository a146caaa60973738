/*
 * Builds a DailyNetworkToDomainMapper around the scoped MonsterMapperHolder. Within one scope,
 * that holder is the same instance that MonsterMapperWrapper receives.
 */
package app.di6

import app.daily.mapper.DailyNetworkToDomainMapper
import monster.mapping.MonsterMapperHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChainedWrapperFactoryF : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<MonsterMapperHolder>(MonsterMapperHolder::class, null, null)
        return DailyNetworkToDomainMapper(arg0)
    }
}
