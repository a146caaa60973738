/*
 * Pairs a ViewModel class with an initializer cast, unchecked, to a CreationExtras-to-T function.
 */
package viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.`d0_2$d`

@Suppress("UNCHECKED_CAST")
class ViewModelInitializer<T : ViewModel>(
    val modelClass: Class<T>
) {
    val initializer: (CreationExtras) -> T = `d0_2$d`.b as (CreationExtras) -> T
}
