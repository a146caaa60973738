/*
 * Predicate that BaseActivity uses to pick the binding's inflate method by reflection, checking
 * the static modifier and the exact parameter list.
 */
package app.base

import android.view.LayoutInflater
import java.lang.reflect.Method
import java.lang.reflect.Modifier

/**
 * Matches static methods whose only parameter is a [LayoutInflater].
 */
object LayoutInflaterMethodFilter : (Method) -> Boolean {
    override fun invoke(method: Method): Boolean {
        val modifiers = method.modifiers
        return Modifier.isStatic(modifiers) && method.parameterTypes.size == 1 &&
                method.parameterTypes.single() == LayoutInflater::class.java
    }
}
