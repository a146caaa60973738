package app.inject

import org.koin.core.scope.Scope

/**
 * A component that exposes its dependency-injection [Scope].
 */
interface ScopeOwner {
    /**
     * Returns the Koin scope that this component's dependencies are resolved from.
     */
    fun getScope(): Scope
}
