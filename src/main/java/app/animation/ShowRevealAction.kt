/*
 * Function object that, when invoked, builds a show reveal with showCircularReveal from its stored
 * center, radius and callback, then starts it inside an AnimatorSet that carries the stored
 * interpolator.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View
import android.view.animation.Interpolator

class ShowRevealAction(
    val view: View,
    val duration: Long,
    val centerX: Float,
    val centerY: Float,
    val radius: Float,
    val animationEnd: (Animator) -> Unit,
    val interpolator: Interpolator
) : () -> Unit {
    override fun invoke() {
        // A detached view is skipped, so its end callback is never called.
        if(view.isAttachedToWindow) {
            val animator = AnimatorSet()
            val reveal = showCircularReveal(view, duration, centerX, centerY, radius, animationEnd)
            animator.play(reveal)
            animator.interpolator = interpolator
            animator.start()
        }
    }
}
