/*
 * Builds a three-icon shop row from billing purchases and products by mapping the left, middle and
 * right styles through ProductMapper.mapProduct with the same lists. The invoke operator calls
 * each style supplier once, in that order, before delegating to mapTriple.
 */
package app.billing2

import app.icon.ButtonColorStyle
import com.android.billingclient.api.ProductDetails as Product
import app.ui.entity.TripleMainIconTypeUiEntity
import com.android.billingclient.api.Purchase

internal class TripleMapper(
    private val mapper: ProductMapper
) {

    /**
     * Each let runs only when the previous position mapped, so the first null ends the chain and
     * the whole row is null. No partially filled entity is ever built.
     */
    fun mapTriple(
        purchaseList: List<Purchase>,
        productList: List<Product>,
        leftIcon: ButtonColorStyle,
        middleIcon: ButtonColorStyle,
        rightIcon: ButtonColorStyle
    ): TripleMainIconTypeUiEntity? = mapper.mapProduct(purchaseList, productList, leftIcon)?.let { left ->
        mapper.mapProduct(purchaseList, productList, middleIcon)?.let { middle ->
            mapper.mapProduct(purchaseList, productList, rightIcon)?.let { right ->
                TripleMainIconTypeUiEntity(
                    leftIcon = left,
                    middleIcon = middle,
                    rightIcon = right
                )
            }
        }
    }

    /** The shop's rows name their looks by the functions that make them. */
    operator fun invoke(
        purchaseList: List<Purchase>, productList: List<Product>,
        leftIcon: () -> ButtonColorStyle, middleIcon: () -> ButtonColorStyle, rightIcon: () -> ButtonColorStyle
    ) = mapTriple(purchaseList, productList, leftIcon(), middleIcon(), rightIcon())
}
