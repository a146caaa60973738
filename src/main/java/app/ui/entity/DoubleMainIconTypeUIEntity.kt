package app.ui.entity

/**
 * A shop item with two icons, neither of which may be null.
 */
data class DoubleMainIconTypeUIEntity(
	val leftIcon: PurchaseIconUIEntity,
	val rightIcon: PurchaseIconUIEntity
) : ShopItem()
