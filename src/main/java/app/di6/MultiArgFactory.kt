package app.di6

import android.content.Context
import android.content.res.Resources
import app.berry.BerryHintFormatter
import app.di5.Qualifiers
import app.mapping.ItemMapper
import story.ui.StoryRewardMapper
import app.prefs.ThemePreferences

/**
 * Builds StoryRewardMapper from five lookups. Only ThemePreferences uses
 * Qualifiers.localDataQualifier.
 */
object MultiArgFactory : Function2<bn.a_2, ym.a_2, Any?> {
    override fun invoke(scope: bn.a_2, params: ym.a_2): Any {
        val arg0 = scope.b(Context::class, null, null) as Context
        val arg1 = scope.b(Resources::class, null, null) as Resources
        val arg2 = scope.b(ItemMapper::class, null, null) as ItemMapper
        val arg3 = scope.b(BerryHintFormatter::class, null, null) as BerryHintFormatter
        val qualifier = scope.b(ThemePreferences::class, Qualifiers.localDataQualifier, null) as ThemePreferences
        // ThemePreferences is looked up last but is passed third, between Resources and
        // ItemMapper. Keep this order if the constructor changes.
        return StoryRewardMapper(arg0, arg1, qualifier, arg2, arg3)
    }
}
