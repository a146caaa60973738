/*
 * End callback that does nothing; the default group callback for showRevealAll.
 */
package app.animation

import android.animation.Animator

object NoOpAnimatorEndE : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
