/*
 * Creates a Koin scope for a lifecycle owner, keyed by its scope id and name, with the owner
 * passed as the scope's source.
 */
package app.scope2

import androidx.lifecycle.LifecycleOwner
import org.koin.core.Koin
import org.koin.core.scope.Scope
import org.koin.core.component.getScopeId
import org.koin.core.component.getScopeName

class LifecycleScopeFactory(val owner: LifecycleOwner) : (Koin) -> Scope {

    override fun invoke(it: Koin): Scope {
        val scopeId = owner.getScopeId()
        val qualifier = owner.getScopeName()
        return it.createScope(scopeId, qualifier, owner)
    }
}
