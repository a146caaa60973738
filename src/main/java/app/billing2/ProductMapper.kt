/*
 * Turns one button icon style into a purchase row entity for the shop. It finds the icon's own
 * product and the all-icons bundle product by id, derives purchased and pending flags from the
 * purchase list, and picks the cost text and titles from string resources and the product
 * description. The pair, triple and quad mappers call mapProduct once per icon, passing the same
 * purchase and product lists each time.
 */
package app.billing2

import android.content.Context
import app.icon.ButtonColorStyle
import com.android.billingclient.api.ProductDetails as Product
import app.purchase.PurchasedMarker
import app.ui.entity.PurchaseIconUiEntity
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R

internal class ProductMapper(
    private val context: Context
) {

    fun mapProduct(
        purchaseList: List<Purchase>,
        productList: List<Product>,
        icon: ButtonColorStyle
    ): PurchaseIconUiEntity? {
        val resources = context.resources

        // A purchase of the bundle counts for every icon, so owning it marks this icon purchased,
        // or pending, even without a purchase of its own product.
        val allProduct = productList.firstOrNull { it.productId == "button_icons_all" }
        val product = productList.firstOrNull { it.productId == icon.productId }
        // With no product found, icons implementing PurchasedMarker are still mapped, but then
        // only the bundle purchase can set the flags and the cost falls back to an empty string.
        val marker = icon as? PurchasedMarker

        // Without a matching product only marker icons are mapped
        if (product == null && marker == null) {
            return null
        }

        // Purchase state 1 means purchased, 2 means pending
        val purchased = purchaseList.any { purchase ->
            purchase.purchaseState == 1 &&
                    ((product != null && purchase.products.contains(product.productId)) ||
                            (allProduct != null && purchase.products.contains(allProduct.productId)))
        }

        // Both flags can be true at once when different purchases hold states 1 and 2, and the
        // when below lets purchased win.
        val pending = purchaseList.any { purchase ->
            purchase.purchaseState == 2 &&
                    ((product != null && purchase.products.contains(product.productId)) ||
                            (allProduct != null && purchase.products.contains(allProduct.productId)))
        }

        // For example, with no matching purchase and a product that has a one-time offer, the cost
        // is that offer's formatted price; without a one-time offer the cost is empty.
        val price = when {
            purchased -> resources.getString(R.string.purchase_purchased)
            pending   -> resources.getString(R.string.purchase_pending)
            else      -> product?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        }

        val button = resources.getString(R.string.button)

        // Cut the text at the first '('
        val title: String? = product?.description
            ?.takeIf(String::isNotEmpty)
            ?.let { description ->
                val index = description.indexOf('(')
                // A description "Blue Button (extra)" becomes "Blue Button " with its trailing
                // space, while an empty description gives a null title rather than an empty one.
                if (index != -1) description.substring(0, index) else description
            }

        // Removes every case-sensitive occurrence of the localized button word, so with that word
        // "Button" the title above becomes "Blue ". originTitle keeps the uncut text, and a null
        // title gives an empty subtitle.
        val subtitle = title?.replace(button, "") ?: ""
        val description = resources.getString(R.string.purchase_content_icon_main_content_description)

        return PurchaseIconUiEntity(
            icon = icon,
            pending = pending,
            purchased = purchased,
            cost = price,
            title = subtitle,
            originTitle = title,
            message = description,
            productDetails = product
        )
    }
}
