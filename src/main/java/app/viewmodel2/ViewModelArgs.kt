/*
 * Holds the inputs for resolving a Koin ViewModel: its class, an optional qualifier, bundle and
 * parameter producers, the owning store and an optional scope.
 */
package app.viewmodel2

import android.os.Bundle
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope

class ViewModelArgs<T : Any>(
    val clazz: KClass<T>,
    val qualifier: Qualifier?,
    val arguments: (() -> Bundle?)?,
    val parametersProducer: (() -> ParametersHolder)?,
    val viewModelStoreOwner: ViewModelStoreOwner,
    val scope: Scope?,
)
