package app.ui.entity

/**
 * Three icons in left-to-right order, none nullable.
 */
data class TripleMainIconTypeUIEntity(
	val leftIcon: PurchaseIconUIEntity,
	val middleIcon: PurchaseIconUIEntity,
	val rightIcon: PurchaseIconUIEntity
) : ShopItem()
