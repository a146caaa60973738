/*
 * Builds NewsInteractorDeps with the same lookups and argument order that GalleryDefinition2 uses
 * for EventInteractorDeps; only the constructed type differs.
 */
package app.di6

import app.alert.icon.NewsInteractorDeps
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.settings.Ads
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds [NewsInteractorDeps]. */
class GalleryItemDefinition : Lambda<NewsInteractorDeps>(2), (Scope, ParametersHolder) -> NewsInteractorDeps {

    /**
     * Every dependency is fetched eagerly when the definition runs, so if any of the four keys has
     * no binding in the scope, the whole construction fails.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): NewsInteractorDeps {
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.computationQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val ads: Ads = scope.get(Ads::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // Argument order is coroutineScope, ads, appPreferences, themePreferences.
        return NewsInteractorDeps(coroutineScope, ads, appPreferences, themePreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = GalleryItemDefinition()
    }
}
