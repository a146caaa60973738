/*
 * Sends settings-screen debug messages to Timber.
 */
package diagnostics

import timber.log.Timber

/**
 * Debug messages of the settings screens, written through Timber.
 */
object DebugLog {
    /**
     * Logs at debug level.
     */
    fun log(message: String) {
        Timber.d(message)
    }
}
