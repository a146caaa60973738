package app.log

import android.os.Looper
import android.util.Log
import app.error2.RetryableException
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.ktx.KeyValueBuilder
import kotlinx.coroutines.launch
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

/**
 *
 * ## Responsibilities
 * - Maintains an internal buffer of recent logs with a maximum size of 2000 entries.
 * - Supports appending log messages and throwables with priority levels.
 * - Trims old logs automatically when the buffer exceeds its maximum capacity.
 * - Generates a localized log report including the locale and the complete log list.
 * - Provides custom key logging for crash reporting systems like Firebase Crashlytics.
 * - Offers access to the most recent log entry.
 *
 */
class LogBuffer(private val scope: CoroutineScope) : Logger {

    /**
     * The custom keys are set once, on first buffer access, using the default locale at that
     * moment.
     */
    private val buffer by lazy {
        with(Locale.getDefault()) {
            CustomKeysSetter(this)(KeyValueBuilder(FirebaseCrashlytics.getInstance()))
            CopyOnWriteArrayList<String>()
        }
    }

    /** Records a throwable with Crashlytics for non-fatal error reporting. */
    override fun logThrowable(e: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    /** Logs a message associated with a specific object. */
    override fun logObject(obj: Any, msg: String, priority: Int, index: Int) {
        // canonicalName is null for anonymous and local classes, so the binary name is used for
        // those.
        val tag = obj.javaClass.canonicalName ?: obj.javaClass.name
        logMessage(tag, msg, priority, index)
    }

    /** Logs a throwable associated with an object. */
    override fun logObjectThrowable(obj: Any, e: Throwable, priority: Int) {
        val tag = obj.javaClass.canonicalName ?: obj.javaClass.name
        // From the main thread each call starts its own thread, so getLog right after may not see
        // this entry.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            Thread(
                AppendThrowableRunnable(
                    logBuffer = this, tag = tag, throwable = e, priority = priority
                )
            ).start()
        } else {
            appendThrowable(tag, e, priority)
        }
    }

    /** Clears the internal log buffer and resets crash-related data. */
    override fun clear() {
        setLastError(null)
        buffer.clear()
    }

    /** Builds a report including the locale and buffered logs. */
    override fun getReport(): String {
        // Report layout: "pt_BR", a blank line, the entries one per line, then "\n\nException:".
        return buildString {
            append(
                Locale.getDefault().language + "_" + Locale.getDefault().country + "\n\n" + buffer.joinToString(
                    "\n"
                )
            )
            append("\n\nException:")
        }
    }

    /**
     * Adds a message to the log buffer with a priority level.
     * Automatically handles memory limit by trimming oldest entries if above 2000.
     */
    override fun logMessage(tag: String?, msg: String, priority: Int, index: Int) {
        // From the main thread the append is handed to scope, so the entry may not be in the
        // buffer yet when this returns.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            scope.launch { appendLog(tag, msg, priority, index) }
        } else {
            appendLog(tag, msg, priority, index)
        }
    }

    fun appendLog(tag: String?, msg: String, priority: Int, index: Int) {
        // The lock keeps the trim (copy, clear, addAll) and the add together. CopyOnWriteArrayList
        // only makes each single call atomic, not the whole sequence.
        synchronized(buffer) {
            if (index == -1) {
                // Trimming runs only on appends at the end: above 2000 entries the oldest 100 are
                // dropped. For example, 2001 entries become 1901, then 1902 after the add.
                if (buffer.size > 2000) {
                    val array = buffer.toTypedArray()
                    val copy = array.copyOfRange(100, buffer.size)
                    buffer.clear()
                    buffer.addAll(copy)
                }
                buffer.add(msg)
            } else {
                // A positional insert skips the size cap. The index must be in 0..size or add
                // throws IndexOutOfBoundsException.
                buffer.add(index, msg)
            }
            // Empty messages are still stored but are not forwarded.
            if (msg.isNotEmpty()) {
                val prefix = when (priority) {
                    Log.VERBOSE -> 'V'.code
                    Log.DEBUG -> 'D'.code
                    Log.INFO -> 'I'.code
                    Log.WARN -> 'W'.code
                    Log.ERROR -> 'E'.code
                    Log.ASSERT -> 'A'.code
                    else -> 'D'.code
                }
                FirebaseCrashlytics.getInstance().log("${prefix.toChar()}/$tag: $msg")
                if (tag == null) {
                    Timber.log(priority, msg)
                } else {
                    Timber.tag(tag).log(priority, msg)
                }
            }
        }
    }

    fun appendThrowable(tag: String?, e: Throwable, priority: Int) {
        synchronized(buffer) {
            setLastError(e)
            val ex = e.toString()
            buffer.add(ex)
            val prefix = when (priority) {
                Log.VERBOSE -> 'V'.code
                Log.DEBUG -> 'D'.code
                Log.INFO -> 'I'.code
                Log.WARN -> 'W'.code
                Log.ERROR -> 'E'.code
                Log.ASSERT -> 'A'.code
                else -> 'D'.code
            }
            FirebaseCrashlytics.getInstance()
                .log("${prefix.toChar()}/$tag: ${buffer.lastOrNull()}")
            if (tag == null) {
                Timber.log(priority, e)
            } else {
                Timber.tag(tag).log(priority, e)
            }
        }
    }

    /** Stores the last error, ignoring retryable exceptions. */
    override fun setLastError(e: Throwable?) {
        // A RetryableException clears the stored error instead of keeping the previous one.
        lastError = if (e is RetryableException) null else e
    }

    /** Returns the most recent non-retryable error. */
    override fun getLastError(): Throwable? {
        return lastError
    }

    /** Invokes the given block. */
    override fun withCustomKeys(block: () -> Unit) {
        block.invoke()
    }

    /** Returns the most recent log entry, if any. */
    override fun getLog(): String? {
        return buffer.lastOrNull()
    }

    override fun isEmpty(): Boolean {
        return  buffer.isEmpty()
    }

    private var lastError: Throwable? = null
}
