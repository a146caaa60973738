package app.viewmodel3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ViewModelFactory<T : ViewModel>(val scope: bn.a_2, val definition: om.a_2<T>) :
    ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The result is cast unchecked to the requested type, and modelClass is never consulted.
        return scope.b(
            definition.a,
            definition.b,
            definition.d
        ) as T
    }
}
