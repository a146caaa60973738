/*
 * Shop row with two icon slots, either of which may be null.
 */
package app.ui.entity

data class TwoMainIconTypeUiEntity(
	val leftIcon: PurchaseIconUiEntity?,
	val rightIcon: PurchaseIconUiEntity?
) : ShopItem()
