package app.di6

import android.content.Context
import android.content.res.Resources
import app.di5.Qualifiers
import rocket.ui.mapper.MapperDependencies
import rocket.ui.mapper.RocketDomainToUIMapper
import app.prefs.ThemePreferences

/**
 * The constructor order is Context, Resources, RocketDomainToUIMapper, then ThemePreferences,
 * which matches the lookup order. The params argument is never read.
 */
object ContextFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        val arg1 = scope.b(Resources::class, null, null) as Resources
        val arg2 = scope.b(RocketDomainToUIMapper::class, null, null) as RocketDomainToUIMapper
        // ThemePreferences is the only lookup that uses Qualifiers.localDataQualifier. The other
        // three are unqualified.
        val qualifier = scope.b(ThemePreferences::class, Qualifiers.localDataQualifier, null) as ThemePreferences
        return MapperDependencies(arg0, arg1, arg2, qualifier)
    }
}
