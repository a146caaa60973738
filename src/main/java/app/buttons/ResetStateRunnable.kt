/*
 * Starts the owner view's reveal animation with a ResetAction as its end callback, so the reset
 * waits until the animation finishes.
 */
package app.buttons

import app.animation.toggleReveal

/**
 * Posted after progress is reported: shows the button again (the media state hid it for the
 * screenshot), and at the end ResetAction enables the state and resets the view.
 */
internal class ResetStateRunnable(private val owner: ResetButtonState) : Runnable {
    override fun run() {
        owner.view.toggleReveal(onAnimationEnd = ResetAction(owner))
    }
}
