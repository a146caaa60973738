/*
 * Fades a list row's view from its bound transparency to fully opaque in one animation, then runs
 * the caller's callback.
 */
package common

import android.view.View

/**
 * Fades list rows' views in once a bind has set them transparent.
 */
object FadeAnimations {

    /** Animates the view's alpha up to 1 over duration, after startDelay, then runs onEnd. */
    @JvmStatic
    fun fadeIn(view: View, duration: Long, startDelay: Long, onEnd: () -> Unit) {
        // withEndAction runs onEnd only when the animation ends, not when it is cancelled.
        view.animate()
            .alpha(1f)
            .setDuration(duration)
            .setStartDelay(startDelay)
            .withEndAction { onEnd() }
            .start()
    }
}
