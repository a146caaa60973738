/*
 * A predicate that accepts every story entry, for filtering with no extra condition.
 */
package app.story

import kotlin.jvm.internal.Lambda

object StoryPassAllPredicate : Lambda<Boolean>(1), Function1<StoryUIEntity, Boolean> {
    override fun invoke(it: StoryUIEntity) = true
}
