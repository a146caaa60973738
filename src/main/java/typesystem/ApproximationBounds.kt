/*
 * Holds a lower and an upper value of one type, compared by value.
 */
package typesystem

data class ApproximationBounds<T>(
        val lower: T,
        val upper: T
)
