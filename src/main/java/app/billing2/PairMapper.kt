/*
 * Builds a two-icon shop row from billing purchases and product details by mapping the left and
 * right styles through ProductMapper.mapProduct with the same lists, and it always returns an
 * entity.
 */
package app.billing2

import app.icon.ButtonColorStyle
import com.android.billingclient.api.ProductDetails as Product
import app.ui.entity.TwoMainIconTypeUiEntity
import com.android.billingclient.api.Purchase

internal class PairMapper(
    private val mapper: ProductMapper
) {

    /**
     * Unlike the nullable pair mapper, a side that mapProduct cannot map stays null inside the
     * entity, so TwoMainIconTypeUiEntity must accept null icons.
     */
    fun mapPair(
        purchaseList: List<Purchase>,
        productList: List<Product>,
        leftIcon: ButtonColorStyle,
        rightIcon: ButtonColorStyle
    ): TwoMainIconTypeUiEntity = TwoMainIconTypeUiEntity(
        leftIcon = mapper.mapProduct(purchaseList, productList, leftIcon),
        rightIcon = mapper.mapProduct(purchaseList, productList, rightIcon)
    )

    /** The shop's rows name their looks by the functions that make them. */
    operator fun invoke(purchaseList: List<Purchase>, productList: List<Product>, leftIcon: () -> ButtonColorStyle, rightIcon: () -> ButtonColorStyle) =
        mapPair(purchaseList, productList, leftIcon(), rightIcon())
}
