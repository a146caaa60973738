/*
 * Calls the adapter's onPurchaseClick with the stored product details and the billingClient read
 * at invoke time, so billingClient must be set by then.
 */
package app.shop

import android.content.Context
import com.android.billingclient.api.ProductDetails

class PurchaseClick(
    private val adapter: ShopItemAdapter,
    private val entity: ProductDetails,
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        adapter.onPurchaseClick.invoke(
            entity,
            adapter.billingClient,
        )
    }
}
