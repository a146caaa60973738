/*
 * Wraps the scoped MonsterNetworkMapper in a RewardDomainMapper. Within one scope it shares that
 * network mapper with MonsterMapperHolder.
 */
package app.di6

import app.mapper.RewardDomainMapper
import monster.mapping.MonsterNetworkMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SingleArgFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<MonsterNetworkMapper>(MonsterNetworkMapper::class, null, null)
        return RewardDomainMapper(arg0)
    }
}
