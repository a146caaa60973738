package app.scope

import androidx.lifecycle.LifecycleOwner

/**
 * A lifecycle owner that also hands out its ScopeComponent.
 */
interface ScopedOwner : LifecycleOwner {
    fun getScopeComponent(): ScopeComponent
}
