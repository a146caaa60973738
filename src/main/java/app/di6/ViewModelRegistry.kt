package app.di6

import app.ui2.DefaultViewModel
import app.util3.ModuleRegistry

internal object ViewModelRegistry {

    /**
     * Mirrors ViewModelModule.registerViewModel, so calling both runs registerRepositories twice.
     */
    internal fun ModuleRegistry.registerViewModel() {
        factoryRegistry.factory<DefaultViewModel, DefaultViewModel>(definitionContext, body = {
            DefaultViewModel()
        })
        registerRepositories()
    }
}
