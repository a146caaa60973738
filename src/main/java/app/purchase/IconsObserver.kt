/*
 * Reads fragment.adapter on every change instead of holding on to it, so an adapter set later
 * receives the next list.
 */
package app.purchase

import androidx.lifecycle.Observer
import app.ui.entity.ShopItem

/**
 * Hands each new list of shop rows to the fragment's adapter; before the adapter exists, or after
 * the view is gone, a list is dropped.
 */
internal class IconsObserver(private val fragment: BasePurchaseFragment<*>) : Observer<List<ShopItem>> {
    override fun onChanged(value: List<ShopItem>) {
        fragment.adapter?.submitList(value)
    }
}
