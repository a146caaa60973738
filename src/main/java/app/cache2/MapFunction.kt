/*
 * One-argument function type that CacheFactory.newProjection returns for a given function.
 */
package app.cache2

interface MapFunction<P, R>: (P) -> R
