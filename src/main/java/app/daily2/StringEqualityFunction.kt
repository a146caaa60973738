/*
 * Two-argument function object that returns true when both strings are equal.
 */
package app.daily2

import kotlin.jvm.internal.Lambda

internal object StringEqualityFunction : Lambda<Boolean>(2), Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean =
        first == second
}
