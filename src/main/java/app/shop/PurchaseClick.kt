package app.shop

import android.content.Context
import t2.k_2

/**
 * billingClient is read at click time, not when this object is created.
 */
class PurchaseClick(
    private val adapter: ShopItemAdapter,
    private val entity: k_2,
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        adapter.onPurchaseClick.invoke(
            entity,
            adapter.billingClient,
        )
    }
}
