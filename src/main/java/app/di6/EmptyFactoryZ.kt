/*
 * Creates a MonsterNetworkMapper without dependencies. It is the root that RewardDomainMapper and
 * MonsterMapperHolder both resolve.
 */
package app.di6

import monster.mapping.MonsterNetworkMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyFactoryZ : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MonsterNetworkMapper()
    }
}
