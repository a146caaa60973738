/*
 * Marker type for maps made by CacheFactory, and it declares no members of its own.
 */
package app.cache2

interface CacheMap<K, V>
