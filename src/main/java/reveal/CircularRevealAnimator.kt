package reveal

import android.animation.Animator
import android.animation.ValueAnimator

object CircularRevealAnimator {

    /**
     * Like ViewAnimationUtils.createCircularReveal, with float centres: grows or shrinks the
     * view's clip circle from startRadius to endRadius. The caller starts it.
     */
    @JvmStatic
    fun createCircularReveal(view: CircularRevealView, cx: Float, cy: Float, startRadius: Float, endRadius: Float): Animator {
        val animator = ValueAnimator.ofFloat(startRadius, endRadius)
        animator.addUpdateListener { view.setRevealClip(cx, cy, it.animatedValue as Float) }
        return animator
    }
}
