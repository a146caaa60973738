/*
 * Calls the holder's adapter onPurchaseClick with the stored product details and the billingClient
 * read at call time; the Context is unused.
 */
package app.shop

import android.content.Context
import com.android.billingclient.api.ProductDetails

class HolderPurchaseClick(
    private val holder: ShopItemAdapter.SingleItemHolder,
    private val entity: ProductDetails,
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        holder.adapter.onPurchaseClick.invoke(
            entity,
            holder.adapter.billingClient,
        )
    }
}
