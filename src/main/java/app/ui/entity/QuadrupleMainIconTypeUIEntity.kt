package app.ui.entity

/**
 * Four icons in left-to-right order, none nullable.
 */
data class QuadrupleMainIconTypeUIEntity(
	val leftIcon: PurchaseIconUIEntity,
	val middleLeftIcon: PurchaseIconUIEntity,
	val middleRightIcon: PurchaseIconUIEntity,
	val rightIcon: PurchaseIconUIEntity
) : ShopItem()
