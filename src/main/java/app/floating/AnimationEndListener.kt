/*
 * Wraps a callback as a one-argument function over an Animator: when invoked it runs the callback,
 * then toggles the view's reveal.
 */
package app.floating

import android.animation.Animator
import android.view.View
import app.animation.toggleReveal
import kotlin.jvm.internal.Lambda

class AnimationEndListener(
    private val callback: () -> Unit,
    private val view: View,
) : Lambda<Unit>(1), (Animator) -> Unit {
    override fun invoke(t: Animator) {
        callback.invoke()
        view.toggleReveal()
    }
}
