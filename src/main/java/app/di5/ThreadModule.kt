/*
 * Registers application-wide singletons for threading: one background HandlerThread with its
 * Looper, and four CoroutineScopes told apart by DispatcherQualifiers. Each scope pairs a
 * SupervisorJob, so one failed child does not cancel its siblings, with a dispatcher, a name and a
 * handler that logs uncaught errors through Timber.
 */
package app.di5

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import app.di5.DispatcherQualifiers.backgroundQualifier
import app.di5.DispatcherQualifiers.computationQualifier
import app.di5.DispatcherQualifiers.foregroundQualifier
import app.di5.DispatcherQualifiers.ioQualifier
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.asCoroutineDispatcher
import org.koin.dsl.module
import timber.log.Timber

// Coroutine scopes for background, computation, IO and foreground work
val threadModule = module {
    single<HandlerThread>(backgroundQualifier, definition = BackgroundThreadDefinition())
    single<Looper>(backgroundQualifier, definition = LooperDefinition)
    single<CoroutineScope>(backgroundQualifier) {
        // This reads the looper from the HandlerThread directly instead of the Looper binding
        // above; both give the same looper, since the thread is a single. HandlerThread.getLooper
        // returns null when the thread is not alive, and Handler needs a non-null looper, so the
        // thread must already be started.
        val looper = get<HandlerThread>(backgroundQualifier).looper
        val handler = Handler(looper)
        CoroutineScope(
            SupervisorJob() + handler.asCoroutineDispatcher("backgroundThread") +
                CoroutineName("BackgroundLopper") +
                CoroutineExceptionHandler { _, e -> Timber.e(e, "Error ExceptionHandler") }
        )
    }
    // Dispatchers.Default suits CPU-bound work, while the IO scope below uses a pool meant for
    // blocking calls.
    single<CoroutineScope>(computationQualifier) {
        CoroutineScope(
            SupervisorJob() + Dispatchers.Default +
                CoroutineName("Computation") +
                CoroutineExceptionHandler { _, e -> Timber.e(e, "Error ExceptionHandler") }
        )
    }
    single<CoroutineScope>(ioQualifier) {
        CoroutineScope(
            SupervisorJob() + Dispatchers.IO +
                CoroutineName("IO") +
                CoroutineExceptionHandler { _, e -> Timber.e(e, "Error ExceptionHandler") }
        )
    }
    single<CoroutineScope>(foregroundQualifier) {
        CoroutineScope(
            SupervisorJob() + Dispatchers.Main +
                CoroutineName("Foreground") +
                CoroutineExceptionHandler { _, e -> Timber.e(e, "Error ExceptionHandler") }
        )
    }
}
