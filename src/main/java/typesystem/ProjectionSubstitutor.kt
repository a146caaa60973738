package typesystem

import zk.a1_2
import zk.i1_2
import zk.v0_2
import zk.x0_2
import zk.y0

internal class ProjectionSubstitutor internal constructor() : x0_2() {
    override fun g(key: v0_2): y0? {
        // Keys that are not mk.b_2 get no substitute and yield null.
        val capturedConstructor: mk.b_2? = key as? mk.b_2
        return if (capturedConstructor != null)
            // A star projection is replaced by an out-projection of its type
            if (capturedConstructor.b().d())
                a1_2(i1_2.OUT_VARIANCE, capturedConstructor.b().b())
            else
                capturedConstructor.b()
        else
            null
    }
}
