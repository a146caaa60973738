// Stand-in for Play Billing product details (no billing service is reachable here): made from the
// product id that was asked for; with no store there is no one-time offer to price.
package com.android.billingclient.api

class ProductDetails internal constructor(val productId: String) {
    /**
     * This returns the id, whereas the library returns the store's description text.
     */
    val description: String
        get() = productId

    val oneTimePurchaseOfferDetails: OneTimePurchaseOfferDetails?
        get() = null

    class OneTimePurchaseOfferDetails private constructor(val formattedPrice: String)
}
