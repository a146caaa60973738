package app.di6

import app.ui2.DefaultViewModel
import app.util3.ModuleRegistry

internal object ViewModelModule {

    /**
     * Registering the view model also runs every repository registration.
     */
    internal fun ModuleRegistry.registerViewModel() {
        factoryRegistry.factory<DefaultViewModel, DefaultViewModel>(definitionContext, body = {
            DefaultViewModel()
        })
        registerRepositories()
    }
}
