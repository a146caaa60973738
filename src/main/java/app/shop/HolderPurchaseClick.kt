package app.shop

import android.content.Context
import t2.k_2

/**
 * Reads billingClient only when clicked, so it must be assigned by then.
 */
class HolderPurchaseClick(
    private val holder: ShopItemAdapter.SingleItemHolder,
    private val entity: k_2,
) : (Context) -> Unit {
    override fun invoke(it: Context) {
        holder.adapter.onPurchaseClick.invoke(
            entity,
            holder.adapter.billingClient,
        )
    }
}
