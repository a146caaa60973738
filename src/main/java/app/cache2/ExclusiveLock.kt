/*
 * A lock that callers take with lock and release with unlock.
 */
package app.cache2

interface ExclusiveLock {
    fun unlock()
    fun lock()
}
