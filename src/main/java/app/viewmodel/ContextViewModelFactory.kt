/*
 * Builds a CanDrawOverlaysViewModel from a Koin scope, resolving its first two dependencies by
 * type alone and the third under the local-data qualifier; params is unused.
 */
package app.viewmodel

import app.di5.Qualifiers
import app.overlay.CanDrawOverlaysViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ContextViewModelFactory
    : (Scope, ParametersHolder) -> CanDrawOverlaysViewModel {
    override fun invoke(it: Scope, params: ParametersHolder) =
            CanDrawOverlaysViewModel(it.get(), it.get(), it.get(qualifier = Qualifiers.localDataQualifier))
}
