/*
 * Runnable that later runs the reveal action if the view is not visible, or else reports
 * completion at once with an unstarted, empty AnimatorSet.
 */
package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.view.View

class DelayedRevealRunnable(val view: View, val action: () -> Unit, val endAction: (Animator) -> Unit) : Runnable {
    override fun run() {
        if(view.visibility != View.VISIBLE) {
            action.invoke()
        } else {
            // Pass an empty animator
            val emptyAnimator = AnimatorSet()
            endAction.invoke(emptyAnimator)
        }
    }
}
