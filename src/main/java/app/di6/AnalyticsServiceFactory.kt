/*
 * Builds a DailyViewCreator from a Koin scope by resolving each of its eight dependencies, and
 * exposes one shared instance of this factory for registration. The parameters argument is never
 * read, so arguments passed at resolution time have no effect. Any binding that cannot be resolved
 * makes scope.get throw, which aborts the whole build.
 */
package app.di6

import android.content.Context
import app.ad.creator.DailyAdViewCreator
import app.ad.creator.DailyViewCreator
import app.preferences.AppPreferences
import app.preferences.Display
import app.prefs.ThemePreferences
import app.di5.Qualifiers
import app.window.DailyWindowHandler
import com.lornetec.analytics.DurationAnalytics
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracing.TraceFactory

class AnalyticsServiceFactory : Function2<Scope, ParametersHolder, DailyViewCreator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): DailyViewCreator {
        val applicationContext = scope.get<Context>(Context::class, null, null)
        val localDataQualifier = Qualifiers.localDataQualifier
        // Preference and Display lookups use the local-data qualifier, the
        // rest are unqualified, and a binding registered otherwise fails resolution.
        return DailyViewCreator(
            context = applicationContext,
            themePreferences = scope.get(ThemePreferences::class, localDataQualifier, null),
            dailyPreferences = scope.get(Display::class, localDataQualifier, null),
            appPreferences = scope.get(AppPreferences::class, localDataQualifier, null),
            durationAnalytics = scope.get<DurationAnalytics>(DurationAnalytics::class, null, null),
            adViewCreatorInteractor = scope.get<DailyAdViewCreator>(DailyAdViewCreator::class, null, null),
            monsterViewHandlerManager = scope.get<DailyWindowHandler>(DailyWindowHandler::class, null, null),
            performance = scope.get<TraceFactory>(TraceFactory::class, null, null),
        )
    }

    companion object {
        /**
         * The factory keeps no state, so this single instance can back every resolution.
         */
        val instance = AnalyticsServiceFactory()
    }
}
