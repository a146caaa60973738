/*
 * Listener that calls the given function with the animator on the end event and does nothing on
 * start, cancel or repeat.
 */
package app.animation

import android.animation.Animator

class AnimationEndNotifier(
    private val callback: (Animator) -> Unit
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        this.callback(animator)
    }

    override fun onAnimationStart(animator: Animator) {
    }

    override fun onAnimationCancel(animator: Animator) {
    }

    override fun onAnimationRepeat(animator: Animator) {
    }
}
