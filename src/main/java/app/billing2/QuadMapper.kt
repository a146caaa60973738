/*
 * Builds a four-icon shop row from billing purchases and products by mapping each position through
 * ProductMapper.mapProduct with the same lists. The invoke operator takes suppliers for the four
 * styles, calls each of them once from left to right, and passes the resulting styles on to
 * mapQuad.
 */
package app.billing2

import app.icon.ButtonColorStyle
import com.android.billingclient.api.ProductDetails as Product
import app.ui.entity.QuadrupleMainIconTypeUiEntity
import com.android.billingclient.api.Purchase

internal class QuadMapper(
    private val mapper: ProductMapper
) {

    /**
     * The nested let chain stops at the first null: if the left icon maps to null, the other three
     * are never mapped and the whole row is null. A row is returned only when all four positions
     * map, just as the nullable pair mapper requires both of its sides.
     */
    fun mapQuad(
        purchaseList: List<Purchase>,
        productList: List<Product>,
        leftIcon: ButtonColorStyle,
        middleLeftIcon: ButtonColorStyle,
        middleRightIcon: ButtonColorStyle,
        rightIcon: ButtonColorStyle
    ): QuadrupleMainIconTypeUiEntity? = mapper.mapProduct(purchaseList, productList, leftIcon)?.let { left ->
        mapper.mapProduct(purchaseList, productList, middleLeftIcon)?.let { middleLeft ->
            mapper.mapProduct(purchaseList, productList, middleRightIcon)?.let { middleRight ->
                mapper.mapProduct(purchaseList, productList, rightIcon)?.let { right ->
                    QuadrupleMainIconTypeUiEntity(
                        leftIcon = left,
                        middleLeftIcon = middleLeft,
                        middleRightIcon = middleRight,
                        rightIcon = right
                    )
                }
            }
        }
    }

    /** The shop's rows name their looks by the functions that make them. */
    operator fun invoke(
        purchaseList: List<Purchase>, productList: List<Product>, leftIcon: () -> ButtonColorStyle,
        middleLeftIcon: () -> ButtonColorStyle, middleRightIcon: () -> ButtonColorStyle, rightIcon: () -> ButtonColorStyle
    ) = mapQuad(purchaseList, productList, leftIcon(), middleLeftIcon(), middleRightIcon(), rightIcon())
}
