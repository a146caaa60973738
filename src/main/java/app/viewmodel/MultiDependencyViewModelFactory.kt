package app.viewmodel

import app.di5.Qualifiers
import params.DefinitionParameters
import org.koin.core.scope.Scope
import presentation.story.PreferencesHolderViewModel

object MultiDependencyViewModelFactory
    : (Scope, DefinitionParameters) -> Any? {
    override fun invoke(it: Scope, params: DefinitionParameters) =
            PreferencesHolderViewModel(
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier),
                    it.get(qualifier = Qualifiers.localDataQualifier)
            )
}
