/*
 * Builds an AlertWindowHandler from five eager lookups and one lazy one; ScanErrorDialogs stays
 * deferred because ProfileDefinition2 in turn needs an AlertWindowHandler.
 */
package app.di6

import android.content.Context
import android.view.WindowManager
import app.alert.AlertDialogHelper
import org.koin.core.scope.Scope
import app.di5.Qualifiers
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.window.AlertWindowHandler
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds an [AlertWindowHandler]. */
class WindowDefinition : Lambda<AlertWindowHandler>(2), (Scope, ParametersHolder) -> AlertWindowHandler {

    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertWindowHandler {
        val context: Context = scope.get(Context::class, null, null)
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        // RepositoryProvider fetches ScanErrorDialogs unqualified from this scope on the first
        // value read; SYNCHRONIZED makes concurrent first reads share one resolution and one
        // cached result.
        val scanErrorDialogs = lazy(LazyThreadSafetyMode.SYNCHRONIZED, RepositoryProvider(scope))
        // AlertDialogHelper is the type PagerDefinition builds.
        val alertDialogHelper: AlertDialogHelper = scope.get(AlertDialogHelper::class, null, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        return AlertWindowHandler(context, windowManager, scanErrorDialogs, alertDialogHelper, appPreferences, themePreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = WindowDefinition()
    }
}
