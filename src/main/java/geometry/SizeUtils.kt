/*
 * Normalises a size so that orientation does not change it.
 */
package geometry

import android.graphics.Point

/**
 * For example, (1920, 1080) and (1080, 1920) both become (1080, 1920).
 */
object SizeUtils {
    /** The size in portrait form (shorter side first), so a rotated screen reports the same size. */
    @JvmStatic
    fun simplifySize(size: Point): Point = Point(minOf(size.x, size.y), maxOf(size.x, size.y))
}
