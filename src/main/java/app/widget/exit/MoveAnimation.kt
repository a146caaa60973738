/*
 * Toggles the exit view's root. Showing recolors both labels and runs animateIn, while hiding
 * fades alpha to 0 over 200 ms and then sets the root INVISIBLE.
 */
package app.widget.exit

import android.content.res.ColorStateList
import android.view.View
import anim.animateIn
import com.lornetec.pocketquest.view.widget.WindowExitView

internal fun WindowExitView.moveAnimation(
    visible: Boolean, colorList: ColorStateList
) {
    // Any Animation still attached to the root is dropped before the new one starts.
    binding.root.clearAnimation()
    if (visible) {
        binding.closeTextView.setTextColor(colorList)
        binding.labelTextView.setTextColor(colorList)
        binding.root.animateIn(300L, 200L) {
            binding.root.visibility = View.VISIBLE
        }
    } else {
        binding.root.animate()
            .setDuration(200)
            .setStartDelay(0L)
            .alpha(0f)
            .withEndAction { binding.root.visibility = View.INVISIBLE }
            .start()
    }
}
