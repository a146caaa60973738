/*
 * Combines the scoped RocketMapperHolder with RocketPreferences into a RocketMapperContext, the
 * middle link of the chain that ends at RocketNetworkMapperHolder.
 */
package app.di6

import monster.mapping.RocketMapperHolder
import monster.mapping.RocketMapperContext
import app.di5.Qualifiers
import app.prefs.RocketPreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object HolderPairFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg1 = scope.get<RocketMapperHolder>(RocketMapperHolder::class, null, null)
        // Resolved under localDataQualifier, so an unqualified RocketPreferences binding does not
        // satisfy this lookup.
        val qualifier = scope.get<RocketPreferences>(RocketPreferences::class, Qualifiers.localDataQualifier, null)
        return RocketMapperContext(arg1, qualifier)
    }
}
