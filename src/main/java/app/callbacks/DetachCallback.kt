/*
 * A single-method interface; the instance may be null, so implementations must accept that.
 */
package app.callbacks

/**
 * Releases an instance handed back when its owner detaches.
 */
interface DetachCallback {
    fun dispose(instance: Any?)
}
