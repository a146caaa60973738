/*
 * Forwards each call to the layout's click handler, passing the layout itself as the view.
 */
package app.ad.actions

import com.lornetec.ad.view.widget.ItemAdLayout

class ItemAdClickAction(
    private val layout: ItemAdLayout
) : () -> Unit {
    override fun invoke() {
        layout.onClick(layout)
    }
}
