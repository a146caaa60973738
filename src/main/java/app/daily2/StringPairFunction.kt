package app.daily2

import jl.i_2
import kotlin.jvm.internal.Lambda

/**
 * Function object for two strings that returns whatever i_2.V gives for the pair.
 */
internal object StringPairFunction : Lambda<String>(2), Function2<String, String, String> {
    override fun invoke(first: String, second: String): String =
        i_2.V(first, second)
}
