package app.inject

import org.koin.core.qualifier.Qualifier

/**
 * Lazily resolves [T] from this component's own Koin scope (which is linked to its activity's), so
 * scoped definitions are found as well as the application's singles.
 */
inline fun <reified T : Any> ScopeOwner.inject(qualifier: Qualifier? = null): Lazy<T> =
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) { scope.get<T>(qualifier) }
