/*
 * Builds a DailyAdViewCreator from seven eager scope lookups: the unqualified Context, Logger and
 * TimedAdPresenter, plus four stores resolved under localDataQualifier.
 */
package app.di6

import android.content.Context
import app.ad.creator.DailyAdViewCreator
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.log.Logger
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.ui.ad.TimedAdPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [DailyAdViewCreator]. */
class FormDefinition : Lambda<DailyAdViewCreator>(2), (Scope, ParametersHolder) -> DailyAdViewCreator {

    override fun invoke(scope: Scope, parameters: ParametersHolder): DailyAdViewCreator {
        val context: Context = scope.get(Context::class, null, null)
        val logger: Logger = scope.get(Logger::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val purchaseRepository: PurchaseRepository = scope.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null)
        val analyticsPreferences: AnalyticsPreferences = scope.get(AnalyticsPreferences::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // TimedAdPresenter is the type ResourcesDefinition builds; when that definition supplies
        // it, its WindowManager, Resources, AppPreferences and Display lookups run as part of this
        // one.
        val timedAdPresenter: TimedAdPresenter = scope.get(TimedAdPresenter::class, null, null)
        // Constructor order differs from lookup order: themePreferences is passed before
        // analyticsPreferences, the reverse of how they are fetched above.
        return DailyAdViewCreator(context, logger, appPreferences, purchaseRepository, themePreferences, analyticsPreferences, timedAdPresenter)
    }

    companion object {
        @JvmField
        val INSTANCE = FormDefinition()
    }
}
