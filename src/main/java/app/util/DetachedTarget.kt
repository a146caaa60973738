/*
 * A one-method contract for objects that free their resources on request.
 */
package app.util

/**
 * What AppUtils.dispose releases.
 */
interface DetachedTarget {
    fun release()
}
