/*
 * Wraps a continuation so that a context and a state value saved on the current thread are handed
 * back through pl.t_2.a around a resume. The nearest enclosing ContextContinuation, found by
 * CoroutineContexts.findContinuationState, receives the pair, and its clearState then decides
 * whether the finally block still passes the pair on.
 */
package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext

internal class ContextContinuation<T>(
    context: CoroutineContext,
    private val continuation: Continuation<T>,
) : pl.p_2<T>(
    if (context[IdentityContextElement] == null) context + IdentityContextElement else context,
    continuation,
) {
    val contextState = ThreadLocal<Pair<CoroutineContext, Any?>?>()

    init {
        val interceptor = continuation.context[ContinuationInterceptor]
        if (interceptor !is CoroutineDispatcher) {
            val state = pl.t_2.c(context, null)
            pl.t_2.a(context, state)
            contextState.set(Pair(context, state))
        }
    }

    override fun afterResume(result: Any?) {
        contextState.get()?.let {
            pl.t_2.a(it.first, it.second)
            contextState.set(null)
        }

        val outcome = jc.c0_2.q(result)
        val context = continuation.context
        val contextState = pl.t_2.c(context, null)
        val wrapper =
            if (contextState !== pl.t_2.a_5) {
                CoroutineContexts.findContinuationState(continuation, context, contextState)
            } else {
                null
            }
        try {
            continuation.resumeWith(outcome)
        } finally {
            // Skipped only when a wrapper was found and its pair had already been cleared by the
            // time resumeWith returned.
            if (wrapper == null || wrapper.clearState()) {
                pl.t_2.a(context, contextState)
            }
        }
    }

    fun clearState(): Boolean {
        if (contextState.get() == null) {
            return false
        }
        contextState.set(null)
        return true
    }
}
