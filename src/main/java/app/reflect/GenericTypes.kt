/*
 * Walks a class's superclass chain by reflection and works out the classes that the subclass
 * passes as type arguments to its topmost generic superclass. Both public calls use this one walk:
 * typeArgument reads one result by index, and findMethod searches the public methods of those
 * results. typeArgument throws ClassCastException if the argument at that index is not a plain
 * class.
 */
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

    /**
     * The type arguments of the topmost generic superclass of [clazz] (the screen base class),
     * with each type variable that a generic class in between passes on replaced by what its
     * subclass gives it: for a fragment class over a generic tab base class, the base class's
     * view model variable resolves to the tab's view model.
     */
    private fun typeArguments(clazz: Class<*>): Array<java.lang.reflect.Type> {
        val given = HashMap<java.lang.reflect.Type, java.lang.reflect.Type>()
        var arguments: Array<java.lang.reflect.Type>? = null
        var type: Class<*>? = clazz
        while (type != null) {
            val superType = type.genericSuperclass
            if (superType is ParameterizedType) {
                // Each argument is looked up among the variables that a lower class has bound.
                // Example: with Tab<VM> : Screen<B, VM> and Frag : Tab<X>, the first step stores
                // given[VM] = X, so the next step gives [B, X].
                val resolved = superType.actualTypeArguments.map { given[it] ?: it }.toTypedArray()
                (superType.rawType as Class<*>).typeParameters.forEachIndexed { i, variable -> given[variable] = resolved[i] }
                // This is overwritten at every generic level, so after the walk it holds the
                // topmost level's arguments.
                arguments = resolved
            }
            type = type.superclass
        }
        // Both public calls fail here for a class that has no parameterized superclass anywhere in
        // its chain.
        if (arguments != null) return arguments
        throw IllegalArgumentException("${clazz.name} has no generic superclass")
    }
}
