package app.viewmodel

import app.di5.Qualifiers
import app.purchase3.PurchaseViewModel
import params.DefinitionParameters
import org.koin.core.scope.Scope

object SimpleViewModelFactory
    : (Scope, DefinitionParameters) -> Any? {
    override fun invoke(it: Scope, params: DefinitionParameters) =
            PurchaseViewModel(it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
