/*
 * Vibrates, shakes animatedTextView and clears closeTextView's animation; passing one view as both
 * arguments cancels the shake just started.
 */
package app.widget.exit

import com.lornetec.pocketquest.view.widget.WindowExitView
import com.google.android.material.textview.MaterialTextView
import app.obsalix.vibrate

internal fun WindowExitView.animatePositionChange(
    animatedTextView: MaterialTextView, closeTextView: MaterialTextView
) {
    vibrate(binding.closeTextView.context, 16)
    (animatedTextView.startAnimation(shakeAnimation.value))
    closeTextView.clearAnimation()
}
