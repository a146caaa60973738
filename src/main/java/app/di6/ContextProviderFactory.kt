package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.DailyDomainListToUIMapper
import app.berry.DailyEntryMapper
import app.di5.Qualifiers
import app.prefs.ThemePreferences

/**
 * The constructor order is Context, Resources, DailyEntryMapper, then ThemePreferences, which
 * matches the lookup order. The params argument is never read.
 */
object ContextProviderFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        val arg1 = scope.b(Resources::class, null, null) as Resources
        val arg2 = scope.b(DailyEntryMapper::class, null, null) as DailyEntryMapper
        // ThemePreferences is the only lookup that uses Qualifiers.localDataQualifier. The other
        // three are unqualified.
        val qualifier = scope.b(ThemePreferences::class, Qualifiers.localDataQualifier, null) as ThemePreferences
        return DailyDomainListToUIMapper(arg0, arg1, arg2, qualifier)
    }
}
