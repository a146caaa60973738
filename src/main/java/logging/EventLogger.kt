/*
 * Logging contract for named boolean events, flagged events, messages and errors.
 */
package logging

interface EventLogger {
    fun logEvent(name: String, value: Boolean?)

    fun logEventWithFlag(name: String, value: Boolean?)

    fun logMessage(message: String)

    fun logError(message: String)

}
