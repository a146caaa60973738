package app.viewmodel

import app.di5.Qualifiers
import app.overlay.CanDrawOverlaysViewModel
import params.DefinitionParameters
import org.koin.core.scope.Scope

object ContextViewModelFactory
    : (Scope, DefinitionParameters) -> Any? {
    override fun invoke(it: Scope, params: DefinitionParameters) =
            CanDrawOverlaysViewModel(it.get(), it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
