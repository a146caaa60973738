/*
 * Starts named Firebase Performance traces, fetching the client on first use; each returned
 * function stops its trace.
 */
package tracing

import com.google.firebase.perf.FirebasePerformance

class FirebaseTraceFactory : TraceFactory {
    private val lazyClient = lazy { FirebasePerformance.getInstance() }

    override fun startTrace(name: String): () -> Unit {
        val trace = lazyClient.value.newTrace(name)
        trace.start()
        return { trace.stop() }
    }
}
