/*
 * Adapts a single end callback to Animator.AnimatorListener, passing only the end event and its
 * animator on; start, cancel and repeat do nothing.
 */
package app.animation

import android.animation.Animator

class AnimatorEndListener(val endAction: (Animator) -> Unit) : Animator.AnimatorListener{
    override fun onAnimationStart(animation: Animator) {
    }
    override fun onAnimationEnd(animation: Animator) { endAction.invoke(animation) }
    override fun onAnimationCancel(animation: Animator) {}
    override fun onAnimationRepeat(animation: Animator) {}
}
