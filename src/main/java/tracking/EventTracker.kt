package tracking

import app.log.Logger

/**
 * Writes a screen event to the local log, beside the analytics event sent for it.
 */
object EventTracker {
    @JvmStatic
    fun track(logger: Logger, tag: String, message: String) {
        logger.logMessage(tag, message)
    }
}
