/*
 * Builds ViewModels by resolving the stored class, qualifier and parameters from a Koin scope. The
 * create method ignores modelClass and casts the result unchecked.
 */
package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.viewmodel2.ViewModelArgs
import org.koin.core.scope.Scope

internal class ViewModelFactory<T : ViewModel>(val scope: Scope, val definition: ViewModelArgs<T>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return scope.get<Any>(
            definition.clazz,
            definition.qualifier,
            definition.parametersProducer
        ) as T
    }
}
