/*
 * Routes the app's debug lines to Timber.
 */
package logging

import timber.log.Timber

/**
 * Debug log lines of the app, handed to Timber. tree is this logger itself, for callers that log
 * through it.
 */
object AppLog {
    /**
     * Returns this object itself, not a Timber tree.
     */
    val tree: AppLog
        get() = this

    fun log(message: String) {
        Timber.d(message)
    }
}
