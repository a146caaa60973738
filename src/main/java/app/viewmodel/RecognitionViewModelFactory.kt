package app.viewmodel

import app.di5.Qualifiers
import app.purchase3.ViewerPurchaseViewModel
import params.DefinitionParameters
import org.koin.core.scope.Scope

object RecognitionViewModelFactory
    : (Scope, DefinitionParameters) -> Any? {
    override fun invoke(it: Scope, params: DefinitionParameters) =
            ViewerPurchaseViewModel(it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
