/*
 * Builds a PurchaseViewModel from a scope, resolving its first dependency by type and its second
 * under the local-data qualifier; params is unused.
 */
package app.viewmodel

import app.di5.Qualifiers
import app.purchase3.PurchaseViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SimpleViewModelFactory
    : (Scope, ParametersHolder) -> PurchaseViewModel {
    override fun invoke(it: Scope, params: ParametersHolder) =
            PurchaseViewModel(it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
