/*
 * Builds a StoryWindowHandler from seven eager scope lookups: Context and WindowManager
 * unqualified, a CoroutineScope chosen by ioQualifier, and four stores under localDataQualifier.
 */
package app.di6

import android.content.Context
import android.view.WindowManager
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import preferences.PurchaseRepository
import app.prefs.ThemePreferences
import app.window.StoryWindowHandler
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Scoped definition that builds a [StoryWindowHandler]. */
class PreviewDefinition : Lambda<StoryWindowHandler>(2), (Scope, ParametersHolder) -> StoryWindowHandler {

    override fun invoke(scope: Scope, parameters: ParametersHolder): StoryWindowHandler {
        val context: Context = scope.get(Context::class, null, null)
        val windowManager: WindowManager = scope.get(WindowManager::class, null, null)
        // Most CoroutineScope lookups in this package use computationQualifier and CacheDefinition
        // uses backgroundQualifier; this one takes the scope bound under ioQualifier.
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.ioQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        // PurchaseRepository and AnalyticsPreferences are resolved under localDataQualifier, as in
        // FormDefinition.
        val purchaseRepository: PurchaseRepository = scope.get(PurchaseRepository::class, Qualifiers.localDataQualifier, null)
        val analyticsPreferences: AnalyticsPreferences = scope.get(AnalyticsPreferences::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // The constructor takes themePreferences before analyticsPreferences, the reverse of
        // lookup order; the other arguments follow the order they are fetched.
        return StoryWindowHandler(context, windowManager, coroutineScope, appPreferences, purchaseRepository, themePreferences, analyticsPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = PreviewDefinition()
    }
}
