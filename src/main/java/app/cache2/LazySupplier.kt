/*
 * Callable that returns a T, the type that CacheFactory.lazySupplier produces.
 */
package app.cache2

interface LazySupplier<T> : () -> T
