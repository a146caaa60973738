/*
 * Lets mergeContexts copy this element for children, or substitute copyContext when overlaid.
 */
package coroutines

import kotlin.coroutines.CoroutineContext

interface CopyableContextElement<T : Any> : StatefulContextElement<T> {
    fun copyForChild(): CopyableContextElement<T>

    fun copyContext(): CoroutineContext
}
