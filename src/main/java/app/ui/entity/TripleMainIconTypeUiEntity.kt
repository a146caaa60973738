/*
 * Shop row of three purchasable icons: left, middle and right.
 */
package app.ui.entity

data class TripleMainIconTypeUiEntity(
	val leftIcon: PurchaseIconUiEntity,
	val middleIcon: PurchaseIconUiEntity,
	val rightIcon: PurchaseIconUiEntity
) : ShopItem()
