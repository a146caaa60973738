/*
 * Builds AlertDependencies from just two lookups, a CoroutineScope under computationQualifier and
 * AppPreferences under localDataQualifier, passed in the order they are fetched.
 */
package app.di6

import app.alert2.AlertDependencies
import org.koin.core.scope.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.preferences.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder

/** Factory definition that builds [AlertDependencies]. */
class ListAdapterDefinition : Lambda<AlertDependencies>(2), (Scope, ParametersHolder) -> AlertDependencies {

    /**
     * The ParametersHolder is unused; the result depends only on what the scope returns for those
     * two keys.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): AlertDependencies {
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.computationQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        return AlertDependencies(coroutineScope, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = ListAdapterDefinition()
    }
}
