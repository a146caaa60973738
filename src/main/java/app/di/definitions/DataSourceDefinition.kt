/*
 * Builds a KeyboardAdPresenter for Koin by resolving its three constructor dependencies from the
 * scope, and the passed parameters are not read.
 */
package app.di.definitions

import app.di5.Qualifiers
import app.keyboard.KeyboardAdViewCreator
import app.keyboard3.KeyboardAdPresenter
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import app.preferences.FileStore
import app.prefs.ThemePreferences
import org.koin.core.parameter.ParametersHolder

object DataSourceDefinition : Lambda<KeyboardAdPresenter>(2),
        Function2<Scope, ParametersHolder, KeyboardAdPresenter> {
    override fun invoke(scope: Scope, params: ParametersHolder): KeyboardAdPresenter {
        // ThemePreferences and FileStore are looked up under Qualifiers.localDataQualifier and
        // must be registered with that qualifier for resolution to succeed, while
        // KeyboardAdViewCreator is resolved without a qualifier.
        return KeyboardAdPresenter(
                scope.get<KeyboardAdViewCreator>(KeyboardAdViewCreator::class, null, null),
                scope.get<ThemePreferences>(
                        ThemePreferences::class,
                        Qualifiers.localDataQualifier,
                        null
                ),
                scope.get<FileStore>(
                        FileStore::class,
                        Qualifiers.localDataQualifier,
                        null
                )
        )
    }
}
