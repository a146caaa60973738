/*
 * Configures a coroutine launch step by step, then starts it in its own scope: chained setters
 * replace the hooks, start runs onStart, block and collect in turn, and any throw goes to the
 * handlers instead of the scope. The hooks are read when the coroutine body runs, while onComplete
 * is taken when start is called.
 */
package app.obsalix

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CoroutineLaunchLazyBuilder<T>(
    private val context: CoroutineContext,
    private val start: CoroutineStart,
    private val block: suspend CoroutineScope.() -> T,
    callback: FailureCallback,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {
    /**
     * Both hooks default to no-ops, so only block does work.
     */
    private var onStart: suspend () -> Unit = {}
    private var collect: suspend (T) -> Unit = {}

    /**
     * Failures and cancellations go to the callback by default; only the cancellation handler can
     * be replaced, through onCancel.
     */
    private var errorHandler: (Throwable) -> Unit = callback::onFailure
    private var cancelHandler: (CancellationException) -> Unit = callback::onCancellation
    private var onComplete: (Throwable?) -> Unit = {}

    fun doOnPreStart(action: suspend () -> Unit) = apply { onStart = action }

    fun onEachNext(action: suspend (T) -> Unit) = apply { collect = action }

    fun onCancel(action: (CancellationException) -> Unit) = apply { cancelHandler = action }

    /** action runs when the job ends, on the thread that ends it: the main one for lazyJob. */
    fun doOnCompletionMain(action: (Throwable?) -> Unit) = apply { onComplete = action }

    /**
     * Uses the onComplete hook as it is at this call; a later doOnCompletionMain does not reach
     * the job already launched.
     */
    fun start(): Job = start(onComplete)

    /**
     * Runs onStart, then block, then collect with its result.
     */
    fun start(onComplete: (Throwable?) -> Unit): Job {
        return launch(
            context = context,
            start = start,
        ) {
            try {
                onStart()
                // collect gets block's result only if block returns; a throw skips it and goes to
                // the handlers below.
                collect(block())
            } catch (e: CancellationException) {
                // A throwing handler is only logged, never rethrown.
                runCatching { cancelHandler(e) }.onFailure { th -> Timber.e(th) }
            } catch (e: Throwable) {
                runCatching { errorHandler(e) }.onFailure { th -> Timber.e(th) }
            }
        }.apply {
            // onComplete also runs when the job is cancelled.
            invokeOnCompletion(onComplete)
        }
    }
}
