/*
 * Registers DefaultViewModel and then the registerRepositories bindings into the receiving Koin
 * scope, the same as ViewModelModule does.
 */
package app.di6

import app.ui2.DefaultViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.ScopeDSL

internal object ViewModelRegistry {

    internal fun ScopeDSL.registerViewModel() {
        viewModel<DefaultViewModel>(definition = {
            DefaultViewModel()
        })
        registerRepositories()
    }
}
