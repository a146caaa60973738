/*
 * Builds a KeywordKeyboardPresenter for Koin from eight scope lookups, and leaves the passed
 * parameters unused.
 */
package app.di.definitions

import android.content.Context
import android.content.res.Resources
import app.analytics.AnalyticsScope
import app.di5.Qualifiers
import app.keyboard3.KeywordKeyboardPresenter
import app.mapping.ItemMapper
import app.repository.LocationRepository
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.preferences.FileStore
import app.prefs.ThemePreferences
import org.koin.core.parameter.ParametersHolder

object ResourcesModuleDefinition : Lambda<KeywordKeyboardPresenter>(2),
        Function2<Scope, ParametersHolder, KeywordKeyboardPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): KeywordKeyboardPresenter {
        // The argument order must match the constructor. ThemePreferences is requested twice under
        // localDataQualifier, in fifth and last position. Context, Resources, AnalyticsScope and
        // ItemMapper are resolved unqualified, while FileStore and LocationRepository use the
        // local qualifier.
        return KeywordKeyboardPresenter(
                scope.get<Context>(Context::class, null, null),
                scope.get<Resources>(Resources::class, null, null),
                scope.get<AnalyticsScope>(AnalyticsScope::class, null, null),
                scope.get<ItemMapper>(ItemMapper::class, null, null),
                scope.get<ThemePreferences>(ThemePreferences::class, Qualifiers.localDataQualifier, null),
                scope.get<FileStore>(
                        FileStore::class,
                        Qualifiers.localDataQualifier,
                        null
                ),
                scope.get<LocationRepository>(LocationRepository::class, Qualifiers.localDataQualifier, null),
                scope.get<ThemePreferences>(
                        ThemePreferences::class,
                        Qualifiers.localDataQualifier,
                        null
                )
        )
    }
}
