/*
 * Animation-end callback that enables its ResetButtonState, so that state's next() moves on, and
 * then resets the view.
 */
package app.buttons

import android.animation.Animator
import kotlin.jvm.internal.Lambda

internal class ResetAction(private val owner: ResetButtonState): Lambda<Unit>(1), (Animator) -> Unit {
    override fun invoke(it: Animator) {
        owner.enabled = true
        owner.view.reset()
    }
}
