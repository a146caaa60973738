package app.di6

import app.daily.mapper.DailyMapperDependencies
import app.daily.mapper.DailyNetworkToDomainMapper
import app.di5.Qualifiers
import app.log.Logger
import app.preferences.Display

/**
 * Builds DailyMapperDependencies from Logger, DailyNetworkToDomainMapper and Display, passed in
 * that order.
 */
object TripleFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Logger::class, null, null) as Logger
        val arg1 = scope.b(DailyNetworkToDomainMapper::class, null, null) as DailyNetworkToDomainMapper
        // Only Display is looked up under Qualifiers.localDataQualifier. Every `as` cast throws if
        // the lookup returns null or another type.
        val qualifier = scope.b(Display::class, Qualifiers.localDataQualifier, null) as Display
        return DailyMapperDependencies(arg0, arg1, qualifier)
    }
}
