// Stand-in for a Play Billing purchase (no billing service is reachable here): read from the
// purchase JSON, as the library reads it. The stand-in client reports none.
package com.android.billingclient.api

import org.json.JSONObject

/**
 * The signature is dropped, whereas the library's Purchase keeps it for getSignature.
 */
class Purchase(val originalJson: String, signature: String) {
    object PurchaseState {
        const val UNSPECIFIED_STATE = 0
        const val PURCHASED = 1
        const val PENDING = 2
    }

    private val json = JSONObject(originalJson)

    /** The JSON holds 0 for purchased and 4 for pending. */
    val purchaseState: Int
        get() = when (json.optInt("purchaseState", 1)) {
            0 -> PurchaseState.PURCHASED
            4 -> PurchaseState.PENDING
            else -> PurchaseState.UNSPECIFIED_STATE
        }

    val products: List<String>
        get() = json.optJSONArray("productIds")?.let { ids -> List(ids.length()) { ids.getString(it) } }
            ?: listOfNotNull(json.optString("productId").takeIf(String::isNotEmpty))

    val purchaseToken: String
        get() = json.optString("token", json.optString("purchaseToken"))

    val isAcknowledged: Boolean
        get() = json.optBoolean("acknowledged", true)
}

class PurchaseHistoryRecord private constructor()
