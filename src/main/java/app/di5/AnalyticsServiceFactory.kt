/*
 * Koin definition that answers AnalyticsPreferences requests with a ConsentPreferences built from
 * the unqualified Context in the resolving scope, ignoring parameters.
 */
package app.di5

import android.content.Context
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import preferences.AnalyticsPreferences
import app.prefs.ConsentPreferences

object AnalyticsServiceFactory : Function2<Scope, ParametersHolder, AnalyticsPreferences> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): AnalyticsPreferences {
        return ConsentPreferences(scope.get(Context::class, null, null))
    }
}
