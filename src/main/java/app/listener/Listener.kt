/*
 * Declares a single completion callback with no arguments or result.
 */
package app.listener

public interface Listener {
    public fun onComplete()
}
