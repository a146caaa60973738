/*
 * Builds a PreferencesHolderViewModel from five dependencies, each resolved under the local-data
 * qualifier. Koin infers each requested type from its constructor parameter, so identical-looking
 * calls can return different bindings; params is unused.
 */
package app.viewmodel

import app.di5.Qualifiers
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import presentation.story.PreferencesHolderViewModel

object MultiDependencyViewModelFactory
    : (Scope, ParametersHolder) -> PreferencesHolderViewModel {
    override fun invoke(it: Scope, params: ParametersHolder) =
            PreferencesHolderViewModel(
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier)
            )
}
