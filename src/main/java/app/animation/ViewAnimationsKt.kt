/*
 * Builds and starts view animations, mainly circular reveals, plus coroutine launch helpers that
 * route failures to a FailureCallback. hideCircularReveal and showCircularReveal only build an
 * unstarted Animator; the single-view extensions wrap them in HideRevealAction or
 * ShowRevealAction, which start them in an AnimatorSet, sometimes after a postDelayed visibility
 * check. The list extensions build one animator per eligible view and hand them all to
 * playAnimators, which runs them together with one end callback for the group.
 */
@file:JvmName("ViewAnimationsKt")

package app.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import app.obsalix.DefaultErrorLogger
import app.obsalix.FailureCallback
import app.obsalix.runWithFailureCallback
import interpolator.RevealInterpolator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import reveal.CircularRevealAnimator
import reveal.CircularRevealView

/**
 * Turns the image edge-on and back about the Y axis, from 360 to 270 degrees and then from 270 to
 * 360, but only when it is attached.
 */
fun flipY(v: ImageView, onAnimationEnd: (Animator) -> Unit) {

    val duration = v.context.resources.getInteger(android.R.integer.config_mediumAnimTime)
    if (v.isAttachedToWindow) {
        val rotation1 = ObjectAnimator.ofFloat(v, View.ROTATION_Y, 360f, 270f)
        // Integer division halves the medium time, so 401 ms gives 200 ms for each half; the start
        // delay set below makes the two halves run back to back.
        rotation1.duration = (duration / 2).toLong()
        // The caller's callback is registered on the first rotation, not on the set.
        rotation1.addListener(AnimationEndCallback(onAnimationEnd))
        val rotation2 = ObjectAnimator.ofFloat(v, View.ROTATION_Y, 270f, 360f)
        rotation2.duration = rotation1.duration
        rotation2.startDelay = rotation1.duration
        val animatorSet = AnimatorSet()
        animatorSet.addListener(AnimatorEndListener(AnimatorConsumer))
        animatorSet.play(rotation1).with(rotation2)
        animatorSet.interpolator = LinearInterpolator()
        animatorSet.start()
    }
}

/**
 * Builds an unstarted animator that shrinks a circular clip around (cx, cy) to zero. A
 * CircularRevealView gets CircularRevealAnimator with float centers; other views get the framework
 * reveal, whose integer centers truncate 50.5 to 50.
 */
fun hideCircularReveal(view: View, duration: Long, cx: Float, cy: Float, startRadius: Float, onAnimationEnd: (Animator) -> Unit): Animator {

    // A start radius of exactly 0 means the larger side, so a 300 by 120 view starts at 300.
    val radiusStart = if (startRadius == 0f) max(view.width, view.height).toFloat() else startRadius

    val animator = if(view is CircularRevealView) CircularRevealAnimator.createCircularReveal(view, cx, cy, radiusStart, 0f)
    else ViewAnimationUtils.createCircularReveal(view, cx.toInt(), cy.toInt(), radiusStart, 0f)
    animator.duration = duration

    // This listener is added before the caller's listener, so the view is already INVISIBLE when
    // that callback runs.
    animator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            view.visibility = View.INVISIBLE
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

    animator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

    return animator
}

/**
 * Builds the reverse reveal, growing the clip from zero, with the same radius default and animator
 * choice as hideCircularReveal.
 */
fun showCircularReveal(view: View, duration: Long, cx: Float, cy: Float, startRadius: Float, onAnimationEnd: (Animator) -> Unit): Animator {

    val radiusEnd = if(startRadius == 0f) max(view.width, view.height).toFloat() else startRadius

    val animator = if(view is CircularRevealView) CircularRevealAnimator.createCircularReveal(view, cx, cy, 0f, radiusEnd)
    else ViewAnimationUtils.createCircularReveal(view, cx.toInt(), cy.toInt(), 0f, radiusEnd)
    animator.duration = duration

    animator.addListener(object : Animator.AnimatorListener{
        // The view is made visible on start rather than at build time, so it stays hidden until
        // the circle begins to grow.
        override fun onAnimationStart(animation: Animator) {
            view.visibility = View.VISIBLE
        }
        override fun onAnimationEnd(animation: Animator) {}
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

    animator.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })

    return animator
}

/**
 * The center is fixed from the view's size at call time, while the default radius of 0 is resolved
 * from the size when the animator is built.
 */
fun View.hideReveal(
    duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    interpolator: Interpolator = RevealInterpolator(),
    startRadius: Float = 0f,
    onAnimationEnd: (Animator) -> Unit = NoOpAnimatorEndC
) {
    // if the view is visible hide it now, otherwise try again after the duration
    val r1 = HideRevealAction(
        this,
        duration,
        width / 2f,
        height / 2f,
        startRadius,
        onAnimationEnd,
        interpolator
    )
    if (visibility == View.VISIBLE) {
        r1.invoke()
    } else {
        // PostDelayedAction hides the view only if it is visible when it fires; nothing is
        // rescheduled after that.
        postDelayed(PostDelayedAction(this, r1), duration)
    }

}

/**
 * Hides all attached, visible views together and calls onAnimationEnd once for the group. The
 * default duration comes from the first view, or is 0 for an empty list.
 */
fun List<View>.hideRevealAll(
    duration: Long = (firstOrNull()?.context?.resources?.getInteger(android.R.integer.config_mediumAnimTime) ?: 0).toLong(),
    startRadius: Float = 0f,
    onAnimationEnd: (Animator) -> Unit = NoOpAnimatorEndB
) {
    val interpolator = RevealInterpolator()
    val animators = ArrayList<Animator>()
    for (view in this) {
        if (view.isAttachedToWindow && view.visibility == View.VISIBLE) {
            // Each per-view animator gets AnimatorConsumerAlt; the caller's callback goes to the
            // group set instead.
            animators.add(
                hideCircularReveal(
                    view,
                    duration,
                    view.width / 2f,
                    view.height / 2f,
                    startRadius,
                    AnimatorConsumerAlt
                )
            )
        }
    }

    playAnimators(animators.iterator(), interpolator, onAnimationEnd)
}

fun CoroutineScope.launchWithFailureCallback(
    context: CoroutineContext,
    start: CoroutineStart,
    callback: FailureCallback,
    onCanceled: (suspend CoroutineScope.() -> Unit)? = null,
    block: suspend CoroutineScope.() -> Unit
) : Job {
    // The body runs inside runWithFailureCallback with the cancel handler, the block and the
    // callback.
    return launch(context, start) { runWithFailureCallback(onCanceled, block, callback) }
}

fun CoroutineScope.launchDefault(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : Job {
    // Each launch gets a new DefaultErrorLogger, no cancel handler and the default start.
    return launchWithFailureCallback(context, CoroutineStart.DEFAULT, DefaultErrorLogger(), null, block)
}

fun FailureCallback.launchFrom(
    context: CoroutineContext = EmptyCoroutineContext,
    block: suspend CoroutineScope.() -> Unit
) : Job {
    // The receiver is cast to CoroutineScope and serves both as the job's scope and as its failure
    // callback.
    return (this as CoroutineScope).launchWithFailureCallback(context, CoroutineStart.DEFAULT, this, null, block)
}

/**
 * Makes one full turn over the medium animation time, only when attached; 360 degrees looks the
 * same as 0, so the view ends as it began.
 */
fun View.spin(onAnimationEnd: (Animator) -> Unit = NoOpAnimatorEndD) {
    val duration = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong()
    if (isAttachedToWindow) {
        val spin = ObjectAnimator.ofFloat(this, "rotation", 0f, 360f).setDuration(duration)
        spin.addListener(AnimatorEndListener(onAnimationEnd))
        spin.start()
    }
}

/**
 * A visible view gets no animation now: after one duration, DelayedRevealRunnable shows it only if
 * it has become invisible by then, and otherwise calls onAnimationEnd with an empty, unstarted
 * AnimatorSet.
 */
fun View.toggleReveal(
    duration: Long = context.resources.getInteger(android.R.integer.config_mediumAnimTime).toLong(),
    interpolator: Interpolator = DecelerateInterpolator(),
    startRadius: Float = 0f,
    onAnimationEnd: (Animator) -> Unit = NoOpAnimatorEndF
) {
    // if the view isn't visible play a show animation
    val r1 = ShowRevealAction(
        this,
        duration,
        width / 2f,
        height / 2f,
        startRadius,
        onAnimationEnd,
        interpolator
    )
    if (visibility == View.VISIBLE) {
        postDelayed(
            DelayedRevealRunnable(
                this,
                r1,
                onAnimationEnd
            ), duration
        )

    } else {
        r1.invoke()
    }

}

/**
 * Shows all attached views that are not visible together and calls onAnimationEnd once for the
 * group; the per-view animators get NoOpAnimatorEnd.
 */
fun List<View>.showRevealAll(
    duration: Long = (firstOrNull()?.context?.resources?.getInteger(android.R.integer.config_mediumAnimTime)
        ?: 0).toLong(),
    startRadius: Float = 0f,
    onAnimationEnd: (Animator) -> Unit = NoOpAnimatorEndE
) {
    val interpolator = DecelerateInterpolator()
    val animators = ArrayList<Animator>()
    for (view in this) {
        if (view.isAttachedToWindow && view.visibility != View.VISIBLE)
            animators.add(
                showCircularReveal(
                    view,
                    duration,
                    view.width / 2f,
                    view.height / 2f,
                    startRadius,
                    NoOpAnimatorEnd
                )
            )
    }

    playAnimators(animators.iterator(), interpolator, onAnimationEnd)
}

/**
 * Plays every animator from the iterator at once, each joined to the first with with(), and calls
 * onAnimationEnd once when the set ends. An empty iterator still starts a set with no children.
 */
fun playAnimators(it: Iterator<Animator>, interpolator: Interpolator, onAnimationEnd: (Animator) -> Unit) {
    val animatorSet = AnimatorSet()


    if (it.hasNext()) {
        val first = animatorSet.play(it.next())
        while (it.hasNext()) {
            first.with(it.next())
        }
    }
    animatorSet.addListener(object : Animator.AnimatorListener{
        override fun onAnimationStart(animation: Animator) {}
        override fun onAnimationEnd(animation: Animator) {
            onAnimationEnd.invoke(animation)
        }
        override fun onAnimationCancel(animation: Animator) {}
        override fun onAnimationRepeat(animation: Animator) {}
    })
    // Set on an AnimatorSet, the interpolator replaces each child animator's own interpolator.
    animatorSet.interpolator = interpolator
    animatorSet.start()
}
