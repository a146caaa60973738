/*
 * Passes its stored message to the holder's adapter onInfoClick and ignores the given Context.
 */
package app.shop

import android.content.Context

class HolderInfoClick(
    private val adapter: ShopItemAdapter.SingleItemHolder,
    private val message: String,
) : (Context) -> Unit {
    override fun invoke(it: Context) =
        adapter.adapter.onInfoClick.invoke(message)
}
