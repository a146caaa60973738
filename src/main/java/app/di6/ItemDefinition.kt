/*
 * Builds an AlertReportInteractor from a computation CoroutineScope, a TextOverlayController,
 * three local-data stores and a Logger, each fetched eagerly in the same order the constructor
 * takes them.
 */
package app.di6

import app.alert.AlertReportInteractor
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.log.Logger
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import overlay.TextOverlayController
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds an [AlertReportInteractor]. */
class ItemDefinition : Lambda<AlertReportInteractor>(2), (Scope, ParametersHolder) -> AlertReportInteractor {

    /**
     * ScanErrorDialogs, built by ProfileDefinition2, takes the type returned here as an eager
     * dependency.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertReportInteractor {
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.computationQualifier, null)
        // TextOverlayController is the type OverlayServiceDefinition builds, resolved unqualified;
        // when that definition supplies it, its Context, WindowManager and two stores are resolved
        // as well.
        val textOverlayController: TextOverlayController = scope.get(TextOverlayController::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val analyticsPreferences: AnalyticsPreferences = scope.get(AnalyticsPreferences::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        val logger: Logger = scope.get(Logger::class, null, null)
        return AlertReportInteractor(coroutineScope, textOverlayController, appPreferences, analyticsPreferences, themePreferences, logger)
    }

    companion object {
        @JvmField
        val INSTANCE = ItemDefinition()
    }
}
