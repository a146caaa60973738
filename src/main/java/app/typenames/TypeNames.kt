/*
 * Caches each KClass's JVM class name in a concurrent map, so later lookups for the same class
 * return the stored string.
 */
package app.typenames

import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

object TypeNames {
    @JvmField
    val cache = ConcurrentHashMap<KClass<*>, String>()

    fun nameOf(kClass: KClass<*>): String {
        var name = cache[kClass]
        if (name == null) {
            name = kClass.java.name
            cache[kClass] = name
        }
        return name
    }
}
