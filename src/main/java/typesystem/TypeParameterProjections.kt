/*
 * Groups a type parameter with its in-projection and out-projection as read-only properties.
 */
package typesystem

import kj.y0

import zk.z

internal class TypeParameterProjections internal constructor(
        val typeParameter: y0,
        val inProjection: z,
        val outProjection: z
)
