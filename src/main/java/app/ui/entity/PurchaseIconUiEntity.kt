/*
 * Holds one purchasable button icon's style together with its billing and display state. Equals
 * and hashCode are written out over all eight properties in matching order, so entities that
 * compare equal give equal hashes.
 */
package app.ui.entity

import com.android.billingclient.api.ProductDetails as Product
import app.icon.ButtonColorStyle

data class PurchaseIconUiEntity(
	val icon: ButtonColorStyle,
	val pending: Boolean,
	val purchased: Boolean,
	val cost: String,
	val title: String,
	val originTitle: String?,
	val message: String,
	val productDetails: Product?
) {
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PurchaseIconUiEntity) return false

		// Icon comparison depends on ButtonColorStyle's own equals.
		if (icon != other.icon) return false
		if (pending != other.pending) return false
		if (purchased != other.purchased) return false
		if (cost != other.cost) return false
		if (title != other.title) return false
		if (originTitle != other.originTitle) return false
		if (message != other.message) return false
		if (productDetails != other.productDetails) return false

		return true
	}

	override fun hashCode(): Int {
		var result = icon.hashCode()
		// The running hash is multiplied by 31 before each field is added. For example, an icon
		// hash of 5 with pending true gives 31*5+1 = 156.
		result = 31 * result + (if (pending) 1 else 0)
		result = 31 * result + (if (purchased) 1 else 0)
		result = 31 * result + cost.hashCode()
		result = 31 * result + title.hashCode()
		// A null originTitle or productDetails adds 0, so two entities lacking both still hash
		// alike.
		result = 31 * result + (originTitle?.hashCode() ?: 0)
		result = 31 * result + message.hashCode()
		result = 31 * result + (productDetails?.hashCode() ?: 0)
		return result
	}
}
