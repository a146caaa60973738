package app.animation

import android.animation.Animator

/**
 * Default end callback for hideReveal; the animator is ignored.
 */
object NoOpAnimatorEndC : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
