/*
 * Koin definition that constructs ThemePreferences from the unqualified Context and Resources in
 * the resolving scope; both must be registered, and call-time parameters are never read.
 */
package app.di5

import android.content.Context
import android.content.res.Resources
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.ThemePreferences

object ResourcesServiceFactory : Function2<Scope, ParametersHolder, ThemePreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ThemePreferences {
        return ThemePreferences(
            scope.get(Context::class, null, null),
            scope.get(Resources::class, null, null)
        )
    }
}
