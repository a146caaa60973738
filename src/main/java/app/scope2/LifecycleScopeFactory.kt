package app.scope2

import androidx.lifecycle.LifecycleOwner
import org.koin.core.Koin
import org.koin.core.scope.Scope
import scoping.ScopeUtils

class LifecycleScopeFactory(val owner: LifecycleOwner) : (Koin) -> Scope {

    override fun invoke(it: Koin): Scope {
        val scopeId = ScopeUtils.scopeId(owner)
        val qualifier = ScopeUtils.qualifier(owner)
        return it.createScope(scopeId, qualifier, owner)
    }
}
