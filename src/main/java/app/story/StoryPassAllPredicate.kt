package app.story

import ui.ChainFallbackFunction

import kotlin.jvm.internal.Lambda

/**
 * Accepts every entry, so StoryFilter applies only its own visibility rules.
 */
object StoryPassAllPredicate : Lambda<Boolean>(1), ChainFallbackFunction<StoryUIEntity, Boolean> {
    override fun k(it: StoryUIEntity) = true
}
