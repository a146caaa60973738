package app.ui.products

import com.android.billingclient.api.ProductDetails

/**
 * Maps a ProductDetails to its productId.
 */
object ProductIdFunction : (ProductDetails) -> String {
    override fun invoke(p1: ProductDetails): String = p1.productId
}
