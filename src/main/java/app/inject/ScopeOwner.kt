package app.inject

import org.koin.core.scope.Scope

/**
 * A component that exposes its dependency-injection [Scope].
 */
interface ScopeOwner {
    /**
     * The Koin scope that this component's dependencies are resolved from.
     */
    val scope: Scope
}
