package app.ui.entity

/**
 * Unlike the other variants, either icon may be null.
 */
data class TwoMainIconTypeUIEntity(
	val leftIcon: PurchaseIconUIEntity?,
	val rightIcon: PurchaseIconUIEntity?
) : ShopItem()
