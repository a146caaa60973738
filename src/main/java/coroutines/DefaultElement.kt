package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * A context element without data, identified by its [Key].
 */
internal class DefaultElement : AbstractCoroutineContextElement(Key) {
    /**
     * The companion is the key, so context[DefaultElement] finds any instance.
     */
    companion object Key : CoroutineContext.Key<DefaultElement>
}
