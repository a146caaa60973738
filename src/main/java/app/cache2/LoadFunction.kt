/*
 * One-argument function type that CacheFactory.newLoader returns for a given key function.
 */
package app.cache2

interface LoadFunction<P, R>: (P) -> R
