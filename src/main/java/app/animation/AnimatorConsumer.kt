/*
 * Single-argument Animator function object whose invoke ignores the animator entirely.
 */
package app.animation

import android.animation.Animator
import kotlin.jvm.internal.Lambda

internal object AnimatorConsumer : Lambda<Unit>(1), Function1<Animator, Unit> {
    override fun invoke(it: Animator) {}
}
