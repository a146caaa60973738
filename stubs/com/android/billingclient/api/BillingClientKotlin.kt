// Stand-in for the Play Billing Kotlin extensions (no billing service is reachable here): they
// suspend on the stand-in client's callbacks.
package com.android.billingclient.api

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

data class ProductDetailsResult(val billingResult: BillingResult, val productDetailsList: List<ProductDetails>?)

/** The app awaits the history query and reads nothing of its answer. */
class PurchaseHistoryResult internal constructor()

suspend fun BillingClient.acknowledgePurchase(params: AcknowledgePurchaseParams): BillingResult =
    suspendCoroutine { continuation -> acknowledgePurchase(params) { continuation.resume(it) } }

suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    suspendCoroutine { continuation ->
        queryProductDetailsAsync(params) { result, details -> continuation.resume(ProductDetailsResult(result, details)) }
    }

/**
 * The result drops the billing result and record list that the library's PurchaseHistoryResult
 * carries.
 */
suspend fun BillingClient.queryPurchaseHistory(params: QueryPurchaseHistoryParams): PurchaseHistoryResult =
    suspendCoroutine { continuation ->
        queryPurchaseHistoryAsync(params) { _, _ -> continuation.resume(PurchaseHistoryResult()) }
    }
