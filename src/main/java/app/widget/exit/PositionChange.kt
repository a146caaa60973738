/*
 * Vibrates through the close label's context and stops any animation on both labels.
 */
package app.widget.exit

import app.obsalix.vibrate
import com.lornetec.pocketquest.view.widget.WindowExitView

internal fun WindowExitView.notifyPositionChange() {
    vibrate(binding.closeTextView.context, 16)
    binding.closeTextView.clearAnimation()
    binding.labelTextView.clearAnimation()
}
