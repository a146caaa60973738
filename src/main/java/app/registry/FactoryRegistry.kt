/*
 * Stores factories in a map under a string key built from a definition's class, qualifier and
 * scope. A key that is already taken is passed to DefinitionErrors unless override is set.
 * Registry identity depends only on a random id made at construction.
 */
package app.registry

import androidx.activity.m_2
import di.Factory
import di.SingleInstance
import definition.DefinitionContext
import errors.DefinitionErrors
import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class FactoryRegistry(
    val strict: Boolean = false,
) {
    /**
     * Each instance gets its own random id; equals and hashCode use only this, so registry
     * contents never affect comparison.
     */
    val uuid: String = UUID.randomUUID().toString()
    var types: HashSet<SingleInstance<*>> = hashSetOf<SingleInstance<*>>()
    val factories: HashMap<String, Factory<*>> = HashMap()
    val observers: HashSet<DefinitionContext> = hashSetOf()
    val items: ArrayList<Any?> = ArrayList()

    fun register(factory: Factory<*>) {
        with(factory.definition) {
            // Passes override as false, so registering a second factory under an existing key
            // always reaches the duplicate error path.
            addFactory(m_2.e(clazz, qualifier, scope), factory, false)
        }
    }

    /**
     * The key check runs before the write, so the error handler sees the key while the previous
     * factory is still stored.
     */
    fun addFactory(mapping: String, factory: Factory<*>, override: Boolean) {
        if (!override && factories.containsKey(mapping)) {
            DefinitionErrors.overrideError(factory, mapping)
        }
        factories[mapping] = factory
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FactoryRegistry

        if (uuid != other.uuid) return false

        return true
    }

    override fun hashCode(): Int {
        return uuid.hashCode()
    }

}
