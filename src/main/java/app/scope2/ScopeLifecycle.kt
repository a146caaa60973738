/*
 * Ties a Koin scope's life to a lifecycle owner through an observer.
 */
package app.scope2

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import org.koin.core.scope.Scope

/**
 * Closes [scope] when [owner] is destroyed.
 */
fun closeScopeOnDestroy(owner: LifecycleOwner, scope: Scope) {
    owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
        override fun onDestroy(owner: LifecycleOwner) {
            // Once closed, the scope cannot hand out instances again.
            scope.close()
        }
    })
}
