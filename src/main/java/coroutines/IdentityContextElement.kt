/*
 * A marker element that is its own key, so a context holding only it behaves like a one-element
 * context. findContinuationState requires it before walking caller frames, and ContextContinuation
 * adds it when missing.
 */
package coroutines

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

internal object IdentityContextElement : CoroutineContext.Element, CoroutineContext.Key<IdentityContextElement> {
        override val key: CoroutineContext.Key<*>
            get() = this

        override operator fun <E2 : CoroutineContext.Element> get(key: CoroutineContext.Key<E2>): E2?
        {
            return if (this.key == key) {
                (this as E2)
            } else {
                null
            }
        }

        override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R
        {
            return operation.invoke(initial, this)
        }

        override operator fun plus(context: CoroutineContext): CoroutineContext
        {
            // Adding an empty context returns the marker itself instead of building a combined
            // context.
            if (context === EmptyCoroutineContext)
                return this

            return super.plus(context)
        }

        override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext
        {
            return if (this.key == key) EmptyCoroutineContext else this
        }
}
