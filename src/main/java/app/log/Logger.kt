package app.log

import android.util.Log

/*
 * Interface for logging and managing diagnostic data.
 *
 */
interface Logger {
    /** Logs a throwable to the logging backend (e.g., Crashlytics). */
    fun logThrowable(e: Throwable)

    /** Logs an object with a message. */
    fun logObject(obj: Any, msg: String, priority: Int = Log.DEBUG, index: Int = -1)

    /** Logs an object and throwable with a priority level. */
    fun logObjectThrowable(obj: Any, e: Throwable, priority: Int)

    /** Clears all logs and report data. */
    fun clear()

    /** Returns the complete report string. */
    fun getReport(): String

    /** Logs a simple message with optional priority level. */
    fun logMessage(tag: String?, msg: String, priority: Int = Log.DEBUG, index: Int = -1)

    /** Sets the last error encountered, if any. */
    fun setLastError(e: Throwable?)

    /** Returns the last logged error. */
    fun getLastError(): Throwable?

    /** Invokes the given block. */
    fun withCustomKeys(block: () -> Unit)

    /** Returns the most recent log entry, if any. */
    fun getLog(): String?

    fun isEmpty(): Boolean

    companion object {
        /** A debug line in the developer log (Timber), as the other screens write with DebugLog. */
        fun debug(message: String) = diagnostics.DebugLog.log(message)
    }
}
