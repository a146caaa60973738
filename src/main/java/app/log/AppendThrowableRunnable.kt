/*
 * Carries a tag, throwable and priority to a LogBuffer, so appendThrowable runs on whichever
 * thread executes this runnable.
 */
package app.log

/**
 * Appends a throwable to the log buffer off the main thread.
 */
internal class AppendThrowableRunnable(
    private val logBuffer: LogBuffer,
    private val tag: String?,
    private val throwable: Throwable,
    private val priority: Int
) : Runnable {
    override fun run() {
        logBuffer.appendThrowable(tag, throwable, priority)
    }
}
