/*
 * Copies initialExtras' entries at construction, then allows setting entries by typed key.
 */
package viewmodel

class MutableCreationExtras(
    initialExtras: CreationExtras = Empty
) : CreationExtras() {
    init {
        map.putAll(initialExtras.map)
    }

    operator fun <T> set(key: Key<T>, value: T) {
        map[key] = value
    }
}
