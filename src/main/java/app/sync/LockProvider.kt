/*
 * Extends t0_2 with one accessor, getMutex, which returns an l_2.
 */
package app.sync

import kj.t0_2
import zj.l_2

interface LockProvider : t0_2 {
    fun getMutex(): l_2
}
