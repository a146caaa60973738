/*
 * Holds the display and billing state for the all-icons purchase, with productId defaulting to
 * "button_icons_all". Equality and hashing are written out by hand over all seven properties in
 * the same order, so equal entities always hash alike.
 */
package app.ui.entity

import com.android.billingclient.api.ProductDetails as Product

data class PurchaseAllIconUIEntity(
	val productId: String = "button_icons_all",
	val pending: Boolean,
	val purchased: Boolean,
	val cost: String,
	val title: String,
	val message: String,
	val productDetails: Product?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PurchaseAllIconUIEntity) return false

		if (productId != other.productId) return false
		if (pending != other.pending) return false
		if (purchased != other.purchased) return false
		if (cost != other.cost) return false
		if (title != other.title) return false
		if (message != other.message) return false
		// ProductDetails is compared with its own equals, and two nulls count as equal.
		if (productDetails != other.productDetails) return false

		return true
	}

	override fun hashCode(): Int {
		var result = productId.hashCode()
		// Each step multiplies the running hash by 31 and adds the next field. Booleans add 1 or
		// 0, so a productId hash of 2 with pending true gives 63.
		result = 31 * result + (if (pending) 1 else 0)
		result = 31 * result + (if (purchased) 1 else 0)
		result = 31 * result + cost.hashCode()
		result = 31 * result + title.hashCode()
		result = 31 * result + message.hashCode()
		// A null productDetails adds 0, which agrees with equals treating two nulls as equal.
		result = 31 * result + (productDetails?.hashCode() ?: 0)
		return result
	}

}
