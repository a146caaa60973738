/*
 * Creates a MonsterMapper with no dependencies; neither the scope nor the parameters passed in are
 * read.
 */
package app.di6

import monster.mapping.MonsterMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object EmptyFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return MonsterMapper()
    }
}
