/*
 * Holds a copy of a Rect's four edges with value equality and a readable string. The edges are Int
 * vals taken at construction, so later changes to the Rect do not reach them.
 */
package bounds

import android.graphics.Rect

class Bounds constructor(bounds: Rect) {
    val left: Int = bounds.left
    val top: Int = bounds.top
    val right: Int = bounds.right
    val bottom: Int = bounds.bottom

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Bounds
        if (left != other.left) return false
        if (top != other.top) return false
        if (right != other.right) return false
        return bottom == other.bottom
    }

    /**
     * Folds the edges in the same order equals compares them, with multiplier 31. For example,
     * [1,2,3,4] gives ((1*31+2)*31+3)*31+4 = 31810.
     */
    override fun hashCode(): Int {
        var result = left
        result = 31 * result + top
        result = 31 * result + right
        result = 31 * result + bottom
        return result
    }

    /**
     * For example, edges 1,2,3,4 print as "Bounds { [1,2,3,4] }".
     */
    override fun toString(): String {
        val simpleName = Bounds::class.java.simpleName
        return "$simpleName { [$left,$top,$right,$bottom] }"
    }
}
