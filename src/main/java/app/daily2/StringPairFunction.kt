package app.daily2

import kotlin.jvm.internal.Lambda

/**
 * Function object for two strings that returns true when the first starts with the second.
 */
internal object StringPairFunction : Lambda<Boolean>(2), Function2<String, String, Boolean> {
    override fun invoke(first: String, second: String): Boolean =
        first.startsWith(second)
}
