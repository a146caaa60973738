/*
 * Shop row of four purchasable icons, ordered left to right.
 */
package app.ui.entity

data class QuadrupleMainIconTypeUiEntity(
	val leftIcon: PurchaseIconUiEntity,
	val middleLeftIcon: PurchaseIconUiEntity,
	val middleRightIcon: PurchaseIconUiEntity,
	val rightIcon: PurchaseIconUiEntity
) : ShopItem()
