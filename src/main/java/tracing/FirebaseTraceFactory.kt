package tracing

import cg.c_2

class FirebaseTraceFactory : TraceFactory {
    /**
     * The client is obtained on the first trace, not at construction.
     */
    private val lazyClient = lazy { c_2.a() }

    override fun startTrace(name: String): () -> Unit {
        val trace = lazyClient.value.b(name)
        trace.start()
        return { trace.stop() }
    }
}
