package app.log

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import timber.log.Timber

/**
 *
 * ### Responsibilities:
 * - Captures log events with **priority ERROR**.
 * - Sends them to Firebase Crashlytics for centralized error reporting.
 * - Lazily initializes the Crashlytics instance.
 *
 */
class CrashlyticsTree : Timber.Tree() {

    /** Lazily initialized Firebase Crashlytics instance. */
    private val crashlytics: FirebaseCrashlytics by lazy {
        FirebaseCrashlytics.getInstance()
    }

    /**
     * Processes a log message and forwards it to Crashlytics if it is an error.
     *
     * @param priority The log priority, from VERBOSE to ASSERT.
     * @param tag The identifier tag for the log entry.
     * @param message The log message text.
     * @param t Optional Throwable to report.
     */
    override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
        // Only ERROR entries reach Crashlytics; every other priority, including ASSERT, is dropped
        // here.
        if (priority == Log.ERROR) {
            // The new Exception carries the tag and message, and t as its cause even when t is
            // null.
            val exception = Exception("$tag: $message", t)
            crashlytics.recordException(exception)
        }
    }
}
