/*
 * Creates a TypeNameDomainMapper with no inputs. It sits at the bottom of the ItemMapper
 * dependency chain.
 */
package app.di6

import app.mapping.TypeNameDomainMapper
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NoArgFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return TypeNameDomainMapper()
    }
}
