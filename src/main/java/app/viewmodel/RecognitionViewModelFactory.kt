/*
 * Builds a ViewerPurchaseViewModel from a scope, resolving its first dependency by type alone and
 * its second under the local-data qualifier; params is unused.
 */
package app.viewmodel

import app.di5.Qualifiers
import app.purchase3.ViewerPurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object RecognitionViewModelFactory
    : (Scope, ParametersHolder) -> ViewerPurchaseViewModel {
    override fun invoke(it: Scope, params: ParametersHolder) =
            ViewerPurchaseViewModel(it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
