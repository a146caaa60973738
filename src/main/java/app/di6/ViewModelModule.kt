/*
 * Registers DefaultViewModel in a Koin scope, then adds the registerRepositories bindings to that
 * same scope.
 */
package app.di6

import app.ui2.DefaultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ScopeDSL

internal object ViewModelModule {

    internal fun ScopeDSL.registerViewModel() {
        viewModel<DefaultViewModel>(definition = {
            DefaultViewModel()
        })
        registerRepositories()
    }
}
