/*
 * Assembles DailyMapperDependencies from the Logger, the scoped DailyNetworkToDomainMapper and
 * Display. The lookups run in constructor order, and the parameters are ignored.
 */
package app.di6

import app.daily.mapper.DailyMapperDependencies
import app.daily.mapper.DailyNetworkToDomainMapper
import app.di5.Qualifiers
import app.log.Logger
import app.preferences.Display
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TripleFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Logger>(Logger::class, null, null)
        val arg1 = scope.get<DailyNetworkToDomainMapper>(DailyNetworkToDomainMapper::class, null, null)
        // Display must be bound under localDataQualifier. The variable named qualifier holds the
        // resolved Display, not the qualifier.
        val qualifier = scope.get<Display>(Display::class, Qualifiers.localDataQualifier, null)
        return DailyMapperDependencies(arg0, arg1, qualifier)
    }
}
