/*
 * Function object that passes each h1_2 to mk.d_2.b and returns that result.
 */
package typesystem

import zk.h1_2

object TypeProjectionMapper : (h1_2) -> Any? {
    override fun invoke(it: h1_2): Any? {
        return mk.d_2.b(it)
    }
}
