/*
 * Exposes an empty item list and calls createCache during construction.
 */
package app.storage4

import ki.EmptyList
import app.cache2.CacheFactory

class LazyItems(storageManager: CacheFactory) : ItemSource {
    @JvmField
    val items: Iterable<Any> = EmptyList

    init {
        storageManager.createCache()
    }
}
