/*
 * End callback that does nothing; the default group callback for hideRevealAll.
 */
package app.animation

import android.animation.Animator

object NoOpAnimatorEndB : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
