package app.billing2

import android.content.Context
import app.ui.entity.PurchaseAllIconUIEntity
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R

/**
 * Maps the offer of all button icons at once, with the Context given at construction.
 */
internal class ResourceHolder(val context: Context) {

    /**
     * Purchased takes precedence over pending, as for a single icon. Without the product the cost
     * and the title are empty.
     */
    operator fun invoke(purchases: List<Purchase>, products: List<ProductDetails>): PurchaseAllIconUIEntity {
        val productId = "button_icons_all"
        val product = products.firstOrNull { it.productId == productId }
        val purchased = purchases.any { it.purchaseState == Purchase.PurchaseState.PURCHASED && productId in it.products }
        val pending = purchases.any { it.purchaseState == Purchase.PurchaseState.PENDING && productId in it.products }
        val resources = context.resources
        val cost = when {
            purchased -> resources.getString(R.string.purchase_purchased)
            pending -> resources.getString(R.string.purchase_pending)
            else -> product?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        }
        return PurchaseAllIconUIEntity(
            productId = productId,
            pending = pending,
            purchased = purchased,
            cost = cost,
            title = product?.description?.substringBefore('(') ?: "",
            message = resources.getString(R.string.purchase_content_icon_all_description),
            productDetails = product
        )
    }
}
