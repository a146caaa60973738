/*
 * Shop row holding a left and a right purchasable icon.
 */
package app.ui.entity

data class DoubleMainIconTypeUiEntity(
	val leftIcon: PurchaseIconUiEntity,
	val rightIcon: PurchaseIconUiEntity
) : ShopItem()
