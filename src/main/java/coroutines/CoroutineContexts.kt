package coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

/**
 * Utility functions used for merging coroutine contexts. This context merging looks into the contexts for any
 * [CopyableContextElement] and copies it into the merged context.
 */
internal object CoroutineContexts {
    /**
     * Merges overlayContext onto baseContext, with overlay entries winning key clashes. A copyable
     * base element becomes its copyContext() when the overlay has its key, or else copyForChild()
     * when isChild. Copyable overlay elements always become copyForChild().
     */
    fun mergeContexts(baseContext: CoroutineContext, overlayContext: CoroutineContext, isChild: Boolean): CoroutineContext {
        val base = hasCopyableElements(baseContext)
        val overlay = hasCopyableElements(overlayContext)
        // Without copyable elements, plain addition gives the same result.
        if (!base && !overlay) {
            return baseContext.plus(overlayContext)
        }

        var newOverlay = overlayContext
        var newCoroutineContext = baseContext.fold<CoroutineContext>(EmptyCoroutineContext) { acc, element ->
            if (element !is CopyableContextElement<*>) {
                acc + element
            } else {
                val copyContext =
                    if (
                        newOverlay[element.key] == null
                    ) {
                        acc + if (isChild) {
                            element.copyForChild()
                        } else {
                            element
                        }
                    } else {
                        // Remove the copyable element from the overlay and use its copied context instead
                        newOverlay = newOverlay.minusKey(element.key)
                        acc + element.copyContext()
                    }
                copyContext
            }
        }
        // Copying is skipped when the overlay holds no copyable elements; it is then added
        // unchanged.
        if (overlay) {
            newOverlay = newOverlay.fold(EmptyCoroutineContext, ElementCopier)
        }
        newCoroutineContext += newOverlay
        return newCoroutineContext
    }
    fun newCoroutineContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
        val combined = mergeContexts(scope.coroutineContext, context, true)
        // Falls back to Dispatchers.Default when no interceptor is present; the identity check
        // skips the lookup when the result already is that dispatcher.
        return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
            combined + Dispatchers.Default
        } else {
            combined
        }
    }

    /**
     * Looks down the stack for a [ContextContinuation] instance and stores the given context and state in it.
     */
    fun findContinuationState(
        continuation: Continuation<*>,
        context: CoroutineContext,
        continuationState: Any?,
    ): ContextContinuation<*>? {
        // The walk below follows callerFrame, which needs a CoroutineStackFrame.
        if (continuation !is CoroutineStackFrame) {
            return null
        }

        // Look for an identity element
        if (context[IdentityContextElement] == null) {
            return null
        }

        // Walk down the stack looking for a ContextContinuation, stopping at a DispatchedCoroutine
        var parent: ContextContinuation<*>? = null
        var next: CoroutineStackFrame = continuation
        // Stops at the first ContextContinuation, at a DispatchedCoroutine, or when callerFrame is
        // null. The starting continuation itself is never matched.
        while (next !is DispatchedCoroutine) {
            next = next.callerFrame ?: break
            if (next !is ContextContinuation<*>) continue
            parent = next
            break
        }

        // The found continuation's afterResume applies and clears this pair.
        parent?.contextState?.set(Pair(context, continuationState))
        return parent
    }

    /**
     * Checks if the [CoroutineContext] or any of it's contexts contain a [CopyableContextElement] instance.
     */
    fun hasCopyableElements(start: CoroutineContext) = start.fold(false, CopyableFinder)


    /**
     * Fold step that stays true once any copyable element is seen.
     */
    private data object CopyableFinder : (Boolean, CoroutineContext.Element) -> Boolean {
        override fun invoke(viewable: Boolean, tag: CoroutineContext.Element): Boolean {
            return viewable || tag is CopyableContextElement<*>
        }
    }


    /**
     * Fold step replacing copyable elements with copyForChild() and keeping others; the companion
     * lets the class name itself be passed to fold.
     */
    class ElementCopier : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
        companion object : (CoroutineContext, CoroutineContext.Element) -> CoroutineContext {
            private val INSTANCE = ElementCopier()

            override fun invoke(
                context: CoroutineContext,
                element: CoroutineContext.Element
            ): CoroutineContext {
                return INSTANCE.invoke(context, element)
            }
        }

        override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
            return if (element is CopyableContextElement<*>) {
                context + element.copyForChild()
            } else {
                context + element
            }
        }
    }
}
