// Stand-in for the Play Billing client (no billing service is reachable here). It answers as a
// store where nothing was bought: connecting succeeds, product details are made from the product
// ids asked for, with no offer, and every purchase query answers an empty list.
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

class BillingClient private constructor(private val listener: PurchasesUpdatedListener?) {
    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    object ProductType {
        const val INAPP = "inapp"
    }

    class Builder internal constructor() {
        private var listener: PurchasesUpdatedListener? = null

        fun enablePendingPurchases() = this

        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }

        /**
         * This builds even with no listener set or pending purchases not enabled, whereas Play
         * Billing's build throws IllegalArgumentException in either case.
         */
        fun build() = BillingClient(listener)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private var connected = false

    private fun result(code: Int) = BillingResult(code)

    /** Every answer comes later on the main thread, as the service's answers do. */
    private fun answer(block: () -> Unit) {
        mainHandler.post(block)
    }

    /**
     * This never calls onBillingServiceDisconnected, which the library calls when the service
     * connection drops.
     */
    fun startConnection(listener: BillingClientStateListener) {
        connected = true
        answer { listener.onBillingSetupFinished(result(BillingResponseCode.OK)) }
    }

    fun endConnection() {
        connected = false
        mainHandler.removeCallbacksAndMessages(null)
    }

    private fun connectionResult() =
        result(if (connected) BillingResponseCode.OK else BillingResponseCode.SERVICE_DISCONNECTED)

    fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        val billingResult = connectionResult()
        val details = if (billingResult.responseCode == BillingResponseCode.OK) {
            params.productList.map { ProductDetails(it.productId) }
        } else {
            emptyList()
        }
        answer { listener.onProductDetailsResponse(billingResult, details) }
    }

    fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        val billingResult = connectionResult()
        answer { listener.onQueryPurchasesResponse(billingResult, emptyList()) }
    }

    fun queryPurchaseHistoryAsync(params: QueryPurchaseHistoryParams, listener: PurchaseHistoryResponseListener) {
        val billingResult = connectionResult()
        answer { listener.onPurchaseHistoryResponse(billingResult, emptyList()) }
    }

    /**
     * There is no store to buy from: the purchase screen is not shown, and the listener hears that
     * billing is unavailable for the products asked for.
     */
    fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        val billingResult = if (connected && params.productDetailsParamsList.all { it.productDetails != null }) {
            result(BillingResponseCode.BILLING_UNAVAILABLE)
        } else {
            result(if (connected) BillingResponseCode.ERROR else BillingResponseCode.SERVICE_DISCONNECTED)
        }
        answer { listener?.onPurchasesUpdated(billingResult, null) }
        return billingResult
    }

    /** Nothing was bought, so there is never a purchase to acknowledge. */
    fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        val billingResult = if (connected) result(BillingResponseCode.ERROR) else connectionResult()
        answer { listener.onAcknowledgePurchaseResponse(billingResult) }
    }

    companion object {
        /**
         * The context is dropped here, whereas the library's client uses it to bind to the Play
         * Store's billing service.
         */
        @JvmStatic
        fun newBuilder(context: Context) = Builder()
    }
}
