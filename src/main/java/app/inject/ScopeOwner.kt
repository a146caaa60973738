package app.inject

import org.koin.android.scope.AndroidScopeComponent
import org.koin.core.scope.Scope

/**
 * A component that exposes its dependency-injection [Scope].
 */
interface ScopeOwner : AndroidScopeComponent {
    /**
     * The Koin scope that this component's dependencies are resolved from.
     */
    override val scope: Scope
}
