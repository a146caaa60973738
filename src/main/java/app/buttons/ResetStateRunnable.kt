package app.buttons

import app.animation.spin

/**
 * Posted after progress is reported: spins the button, and at the end ResetAction enables the
 * state and resets the view.
 */
internal class ResetStateRunnable(private val owner: ResetButtonState) : Runnable {
    override fun run() {
        owner.view.spin(ResetAction(owner))
    }
}
