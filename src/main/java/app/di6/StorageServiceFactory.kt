/*
 * Builds a RocketAdViewCreator from a Koin scope. Context, TimedAdPresenter and TraceFactory are
 * resolved without a qualifier, while the app, analytics, theme and purchase stores are resolved
 * under the local-data qualifier. The parameters argument is never read. The companion holds one
 * stateless factory instance.
 */
package app.di6

import android.content.Context
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.di5.Qualifiers
import app.picker.RocketAdViewCreator
import app.ui.ad.TimedAdPresenter
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import tracing.TraceFactory

class StorageServiceFactory : Function2<Scope, ParametersHolder, RocketAdViewCreator> {
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder
    ): RocketAdViewCreator {
        val applicationContext = scope.get<Context>(Context::class, null, null)
        // Read once and shared by all four qualified lookups below.
        val localDataQualifier = Qualifiers.localDataQualifier
        return RocketAdViewCreator(
            context = applicationContext,
            appPreferences = scope.get(AppPreferences::class, localDataQualifier, null),
            analyticsPreferences = scope.get(
                AnalyticsPreferences::class,
                localDataQualifier,
                null
            ),
            themePreferences = scope.get(ThemePreferences::class, localDataQualifier, null),
            purchaseRepository = scope.get(PurchaseRepository::class, localDataQualifier, null),
            windowHandler = scope.get<TimedAdPresenter>(TimedAdPresenter::class, null, null),
            performance = scope.get<TraceFactory>(TraceFactory::class, null, null),
        )
    }

    companion object {
        val instance = StorageServiceFactory()
    }
}
