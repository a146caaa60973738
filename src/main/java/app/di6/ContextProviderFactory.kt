/*
 * Assembles DailyDomainListToUIMapper from Context, Resources, the scoped DailyEntryMapper and
 * local-data ThemePreferences. Resolving DailyEntryMapper builds or reuses ItemMapper and
 * BerryHintFormatter in the same scope.
 */
package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.DailyDomainListToUIMapper
import app.berry.DailyEntryMapper
import app.di5.Qualifiers
import app.prefs.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextProviderFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Context>(Context::class, null, null)
        val arg1 = scope.get<Resources>(Resources::class, null, null)
        val arg2 = scope.get<DailyEntryMapper>(DailyEntryMapper::class, null, null)
        // This is a qualified lookup: ThemePreferences must be bound under localDataQualifier.
        val qualifier = scope.get<ThemePreferences>(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        return DailyDomainListToUIMapper(arg0, arg1, arg2, qualifier)
    }
}
