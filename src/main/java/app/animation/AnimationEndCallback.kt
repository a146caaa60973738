/*
 * Adapts a Kotlin function to Animator.AnimatorListener so it runs only when an animation ends;
 * start, cancel and repeat are ignored.
 */
package app.animation

import android.animation.Animator

class AnimationEndCallback(
    private val callback: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {
    }

    override fun onAnimationEnd(animator: Animator) {
        this.callback(animator)
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationStart(animator: Animator) {
    }
}
