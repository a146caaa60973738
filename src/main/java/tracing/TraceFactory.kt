/*
 * Contract for starting a named trace; invoking the returned function ends it.
 */
package tracing

interface TraceFactory {
    fun startTrace(name: String): () -> Unit
}
