/*
 * Hides the layout's progress bar and calls onDone only when the bar had been visible.
 */
package app.ad.actions

import android.view.View
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R

class HideProgressAction(
    private val layout: ItemAdLayout,
    private val onDone: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val progress = layout.findViewById<View>(R.id.progressBar)
        // Visibility is read before hiding, so a second call finds the bar GONE and skips onDone.
        val visible = progress.visibility == View.VISIBLE
        progress.visibility = View.GONE
        if (visible) onDone()
    }
}
