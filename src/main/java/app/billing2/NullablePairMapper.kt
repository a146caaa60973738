/*
 * Builds a two-icon shop row from billing purchases and product details by mapping each side
 * through ProductMapper.mapProduct with the same lists. The row exists only when both sides map,
 * and if either side yields null the whole result is null.
 */
package app.billing2

import app.icon.ButtonColorStyle
import com.android.billingclient.api.ProductDetails as Product
import app.ui.entity.DoubleMainIconTypeUiEntity
import com.android.billingclient.api.Purchase

internal class NullablePairMapper(
    private val mapper: ProductMapper
) {

    fun mapPurchasePair(
        purchaseList: List<Purchase>,
        productList: List<Product>,
        leftIcon: ButtonColorStyle,
        rightIcon: ButtonColorStyle
    ): DoubleMainIconTypeUiEntity? {
        // When the left side already returned null, the right side is never mapped, and the method
        // returns before building anything.
        val left = mapper.mapProduct(purchaseList, productList, leftIcon) ?: return null
        val right = mapper.mapProduct(purchaseList, productList, rightIcon) ?: return null
        return DoubleMainIconTypeUiEntity(left, right)

    }

    /** The shop's rows name their looks by the functions that make them. */
    operator fun invoke(purchaseList: List<Purchase>, productList: List<Product>, leftIcon: () -> ButtonColorStyle, rightIcon: () -> ButtonColorStyle) =
        mapPurchasePair(purchaseList, productList, leftIcon(), rightIcon())
}
