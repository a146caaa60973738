/*
 * Animation-end callback for CloseButtonState that marks the view's release list as released, then
 * posts CloseStateRunnable to the view's message queue.
 */
package app.buttons

import android.animation.Animator
import app.release.markReleased
import kotlin.jvm.internal.Lambda

internal class AnimationEndHandler(private val owner: CloseButtonState): Lambda<Unit>(1), (Animator) -> Unit {
    override fun invoke(it: Animator) {
        owner.view.releaseRepositoryList.markReleased()
        owner.view.post(CloseStateRunnable(owner))
    }
}
