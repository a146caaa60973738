/*
 * End callback that does nothing; the default callback for toggleReveal.
 */
package app.animation

import android.animation.Animator

object NoOpAnimatorEndF : (Animator) -> Unit {
    override fun invoke(p1: Animator) {
    }
}
