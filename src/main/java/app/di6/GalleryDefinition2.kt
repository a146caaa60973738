/*
 * Builds EventInteractorDeps from a CoroutineScope and three local-data stores;
 * GalleryItemDefinition resolves the same four dependencies for NewsInteractorDeps, so a change to
 * these bindings affects both.
 */
package app.di6

import app.alert.icon.EventInteractorDeps
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.settings.Ads
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds [EventInteractorDeps]. */
class GalleryDefinition2 : Lambda<EventInteractorDeps>(2), (Scope, ParametersHolder) -> EventInteractorDeps {

    override fun invoke(scope: Scope, parameters: ParametersHolder): EventInteractorDeps {
        // The CoroutineScope is picked by computationQualifier; other definitions request
        // background or io scopes of the same type.
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.computationQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        val ads: Ads = scope.get(Ads::class, Qualifiers.localDataQualifier, null)
        val themePreferences: ThemePreferences = scope.get(ThemePreferences::class, Qualifiers.localDataQualifier, null)
        // ads is passed before appPreferences, the reverse of lookup order.
        return EventInteractorDeps(coroutineScope, ads, appPreferences, themePreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = GalleryDefinition2()
    }
}
