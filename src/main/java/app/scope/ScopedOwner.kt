/*
 * A lifecycle owner that also hands out its Koin scope component.
 */
package app.scope

import androidx.lifecycle.LifecycleOwner
import org.koin.core.component.KoinScopeComponent

interface ScopedOwner : LifecycleOwner {
    fun getScopeComponent(): KoinScopeComponent
}
