/*
 * Backs ExclusiveLock with a java.util.concurrent Lock, a new ReentrantLock by default; subclasses
 * can override lock but not unlock.
 */
package app.cache2

import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantLock

open class ReentrantLockAdapter(val lock: Lock = ReentrantLock()) : ExclusiveLock {
    override fun lock(){
        lock.lock()
    }

    final override fun unlock() {
        lock.unlock()
    }
}
