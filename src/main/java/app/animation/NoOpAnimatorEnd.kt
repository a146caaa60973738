/*
 * End callback that does nothing; showRevealAll gives it to each view's animator.
 */
package app.animation

import android.animation.Animator

object NoOpAnimatorEnd : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        // no op
    }
}
