/*
 * Declares factories for cache building blocks: memoized and lazy suppliers, plain and concurrent
 * maps, and wrapped functions for loading or projecting by key, with memoizeWithCheck also taking
 * a check function.
 */
package app.cache2

interface CacheFactory {

    fun <T> memoize(callback: () -> T): ValueSupplier<T>

    fun <K, V> newMap(): CacheMap<K, V>

    fun memoizeRaw(block: Function0<*>): ValueSupplier<*>

    fun <K, V> newConcurrentMap(): CacheMap<K, V>

    fun memoizeWithCheck(
        block: Function0<*>,
        check: Function1<*, *>
    ): ValueSupplier<*>

    fun <T> lazySupplier(callback: () -> T): LazySupplier<T>

    fun <K, V> newLoader(f: (K) -> V): LoadFunction<K, V>

    fun <K, V> newProjection(f: (K) -> V): MapFunction<K, V>

}
