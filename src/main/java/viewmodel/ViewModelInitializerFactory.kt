/*
 * Builds ViewModels by scanning the initializers for one whose modelClass equals the requested
 * class and invoking it with the extras; no match throws IllegalArgumentException.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
class ViewModelInitializerFactory(
    vararg val initializers: ViewModelInitializer<*>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // The last initializer registered for the class wins
        for (initializer in initializers) {
            if (initializer.modelClass == modelClass) {
                // as? yields null on a type mismatch, and that null still overwrites any earlier
                // match.
                viewModel = initializer.initializer.invoke(extras) as? T
            }
        }
        return viewModel
            ?: throw IllegalArgumentException("No initializer set for given class ${modelClass.name}")
    }
}
