/*
 * Passes its stored message to the adapter's onInfoClick and ignores the Context.
 */
package app.shop

import android.content.Context

class InfoClick(
    private val adapter: ShopItemAdapter,
    private val message: String,
) : (Context) -> Unit {
    override fun invoke(it: Context) =
        adapter.onInfoClick.invoke(message)
}
