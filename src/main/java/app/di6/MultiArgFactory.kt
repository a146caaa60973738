/*
 * Builds StoryRewardMapper from five lookups: Context, Resources, the scoped ItemMapper and
 * BerryHintFormatter, and ThemePreferences bound under localDataQualifier.
 */
package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.BerryHintFormatter
import app.di5.Qualifiers
import app.mapping.ItemMapper
import story.ui.StoryRewardMapper
import app.prefs.ThemePreferences
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object MultiArgFactory : Function2<Scope, ParametersHolder, Any?> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        val arg0 = scope.get<Context>(Context::class, null, null)
        val arg1 = scope.get<Resources>(Resources::class, null, null)
        val arg2 = scope.get<ItemMapper>(ItemMapper::class, null, null)
        val arg3 = scope.get<BerryHintFormatter>(BerryHintFormatter::class, null, null)
        val qualifier = scope.get<ThemePreferences>(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // ThemePreferences is passed third, ahead of arg2 and arg3, so the argument order differs
        // from the lookup order. These positions must stay in step with StoryRewardMapper's
        // parameters.
        return StoryRewardMapper(arg0, arg1, qualifier, arg2, arg3)
    }
}
