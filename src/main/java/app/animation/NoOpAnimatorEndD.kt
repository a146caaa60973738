/*
 * End callback that does nothing; the default callback for spin.
 */
package app.animation

import android.animation.Animator

object NoOpAnimatorEndD : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
    }
}
