/*
 * Lets the all-icons entity appear as a ShopItem. As a plain class, two wrappers compare by
 * identity.
 */
package app.ui.entity

class PurchaseAllIconWrapper(
	val purchaseAllIcon: PurchaseAllIconUIEntity
) : ShopItem()
