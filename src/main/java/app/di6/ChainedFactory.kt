/*
 * Koin definition callback that looks up the scope's NetworkToDomainMapper and wraps it in a new
 * MonsterMapperContext. The parameters holder is never read.
 */
package app.di6

import app.monster.mapping.MonsterMapperContext
import app.monster.mapping.NetworkToDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ChainedFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<NetworkToDomainMapper>(NetworkToDomainMapper::class, null, null)
        return MonsterMapperContext(arg0)
    }
}
