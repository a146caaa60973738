/*
 * Sends caught exceptions to Crashlytics, with optional context text.
 */
package app.report

import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Reports a caught error to Crashlytics as a non-fatal, with an optional message logged first.
 */
object ErrorReporter {
    @JvmStatic
    @JvmOverloads
    fun report(error: Throwable, message: String? = null) {
        val crashlytics = FirebaseCrashlytics.getInstance()
        // The message is logged before the exception is recorded, so it appears in the log sent
        // with this report. A null message logs nothing.
        message?.let(crashlytics::log)
        crashlytics.recordException(error)
    }
}
