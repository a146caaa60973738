/*
 * Callable that returns a T, the result type of CacheFactory.memoize.
 */
package app.cache2

interface ValueSupplier<T> : () -> T
