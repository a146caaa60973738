/*
 * Builds ScanErrorDialogs from a logger, the AlertReportInteractor type that ItemDefinition
 * builds, two local-data stores and a deferred AlertWindowHandler.
 */
package app.di6

import app.alert.AlertReportInteractor
import app.alert.ScanErrorDialogs
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.log.Logger
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds [ScanErrorDialogs]. */
class ProfileDefinition2 : Lambda<ScanErrorDialogs>(2), (Scope, ParametersHolder) -> ScanErrorDialogs {

    override fun invoke(scope: Scope, parameters: ParametersHolder): ScanErrorDialogs {
        val logger: Logger = scope.get(Logger::class, null, null)
        val alertReportInteractor: AlertReportInteractor = scope.get(AlertReportInteractor::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        // AlertWindowHandler, built by WindowDefinition, itself takes a lazy ScanErrorDialogs;
        // deferring the lookup on both sides through SettingsProvider and RepositoryProvider keeps
        // construction of either one from resolving the other, which would otherwise recurse. The
        // handler is fetched from this scope on the first value read and then cached.
        val alertWindowHandler = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SettingsProvider(scope))
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        return ScanErrorDialogs(logger, alertReportInteractor, appPreferences, themePreferences, alertWindowHandler)
    }

    companion object {
        @JvmField
        val INSTANCE = ProfileDefinition2()
    }
}
