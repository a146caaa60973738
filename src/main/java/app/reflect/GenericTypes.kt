package app.reflect

import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType

/**
 * Reads the type arguments that a subclass gives its generic base class (e.g. the binding and view
 * model classes of a screen).
 */
object GenericTypes {

    /**
     * The class given as type argument [index] by the nearest generic superclass of [clazz].
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> typeArgument(clazz: Class<*>, index: Int): Class<T> =
        typeArguments(clazz)[index] as Class<T>

    /**
     * The first method of the type argument classes of [clazz] that [filter] accepts, or null.
     */
    fun findMethod(clazz: Class<*>, filter: (Method) -> Boolean): Method? =
        typeArguments(clazz).asSequence().filterIsInstance<Class<*>>()
            .flatMap { it.methods.asSequence() }.firstOrNull(filter)

    private fun typeArguments(clazz: Class<*>): Array<java.lang.reflect.Type> {
        var type: Class<*>? = clazz
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) return superType.actualTypeArguments
            type = type.superclass
        }
        throw IllegalArgumentException("${clazz.name} has no generic superclass")
    }
}
