package app.di6

import app.alert2.AlertDependencies
import app.di.Scope
import app.di5.DispatcherQualifiers
import app.di5.Qualifiers
import app.preferences.AppPreferences
import coroutines.CoroutineScope
import kotlin.jvm.internal.Lambda
import params.DefinitionParameters

/** Factory definition that builds [AlertDependencies]. */
class ListAdapterDefinition : Lambda<AlertDependencies>(2), (Scope, DefinitionParameters) -> AlertDependencies {

    /**
     * Two lookups per call: the computation-qualified CoroutineScope and the local-data
     * AppPreferences, passed in that order. A different dispatcher qualifier selects another scope
     * binding.
     */
    override fun invoke(scope: Scope, parameters: DefinitionParameters): AlertDependencies {
        val coroutineScope: CoroutineScope = scope.get(CoroutineScope::class, DispatcherQualifiers.computationQualifier, null)
        val appPreferences: AppPreferences = scope.get(AppPreferences::class, Qualifiers.localDataQualifier, null)
        return AlertDependencies(coroutineScope, appPreferences)
    }

    companion object {
        @JvmField
        val INSTANCE = ListAdapterDefinition()
    }
}
