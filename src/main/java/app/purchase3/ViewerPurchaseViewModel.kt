/*
 * Drives in-app billing for the viewer. The companion fixes the product list and the query
 * parameters, and queryProductDetails is the entry point. It requests purchase history and then
 * product details. A disconnected or unavailable service raises a refresh event, OK starts an
 * asynchronous purchase query through PurchaseHistoryListener, and any other code posts an error.
 * savePurchasesContent acknowledges purchased items and stores their product ids in the
 * repository, while purchasesLiveData carries details and purchases to observers.
 */
package app.purchase3

import androidx.lifecycle.MutableLiveData
import app.billing.GooglePayException
import preferences.PurchaseRepository
import app.event.LiveEvent
import app.log.Logger
import app.ui2.BaseViewModel
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.acknowledgePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchaseHistory
import com.lornetec.pocketquest.R

open class ViewerPurchaseViewModel (
    val logAnalytics: Logger,
    val preferencesRepository: PurchaseRepository
): BaseViewModel() {

    companion object {
        /**
         * Each id becomes an INAPP product entry, and the whole list goes into
         * PRODUCT_DETAILS_PARAMS, so an id added here is included in every details query.
         */
        val INAPP_PRODUCT_IDS = listOf(
            "ads",
            "button_icons_all",
            "button_rabbit",
            "button_pumpkin",
            "button_ox",
            "button_santa",
            "button_bug",
            "button_spider",
            "button_dark",
            "button_devil_of_love",
            "button_dragon",
            "button_electric",
            "button_fairy",
            "button_fighting",
            "button_fire",
            "button_flying",
            "button_ghost",
            "button_go_rocket",
            "button_grass",
            "button_ground",
            "button_ice",
            "button_poison",
            "button_psychic",
            "button_rock",
            "button_steel",
            "button_water"
        ).map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
        }

        val INAPP_QUERY_PARAMS: QueryPurchasesParams = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

        val INAPP_HISTORY_PARAMS: QueryPurchaseHistoryParams = QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build()

        val PRODUCT_DETAILS_PARAMS: QueryProductDetailsParams = QueryProductDetailsParams.newBuilder().setProductList(INAPP_PRODUCT_IDS).build()

        /**
         * A null list clears the stored purchases. Otherwise only purchases in the PURCHASED state
         * are acknowledged and stored, and pending ones are skipped. For example, A (PURCHASED,
         * [ads]) and B (PENDING, [button_fire]) store [ads]. The flatten step keeps every product
         * of a multi-product purchase.
         */
        suspend fun savePurchasesContent(viewModel: ViewerPurchaseViewModel, purchases: List<Purchase>?, billingClient: BillingClient?) {
            if (purchases == null) {
                viewModel.preferencesRepository.updatePurchaseList(emptyList())
                return
            }
            // acknowledge purchases
            purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.forEach {
                // Acknowledgements run one at a time, and each suspends until it completes, before
                // the list is saved.
                viewModel.verifyPurchase(it, billingClient)
            }
            viewModel.preferencesRepository.updatePurchaseList(
                purchases.filter { it.purchaseState == Purchase.PurchaseState.PURCHASED }.map { it.products }.flatten()
            )
        }

    }

    // region Live Data
    // Live data for purchases
    val purchasesLiveData: MutableLiveData<Pair<List<ProductDetails>, List<Purchase>>> =
        MutableLiveData()

    /**
     * Posted when the billing service is disconnected or unavailable, so observers can react and
     * query again.
     */
    val refreshEvent = LiveEvent<Unit>()
    val errorEvent: LiveEvent<Unit> = LiveEvent()
    // endregion

    fun notifyRefresh() {
        refreshEvent.post(Unit)
    }

    // region princing
    val purchaseHistoryParams: QueryPurchaseHistoryParams = INAPP_HISTORY_PARAMS
    val purchaseQueryParams: QueryPurchasesParams = INAPP_QUERY_PARAMS


    /**
     * Purchases that are already acknowledged are skipped. With a null client, no acknowledgement
     * is attempted, but the purchase is still stored by the caller. The acknowledgement result is
     * not checked.
     */
    private suspend fun verifyPurchase(purchase: Purchase, billingClient: BillingClient?) {
        if (!purchase.isAcknowledged) {
            val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
            billingClient?.acknowledgePurchase(params)
        }
    }

    suspend fun queryProductDetails(billingClient: BillingClient) {

        // the history result is not used
        billingClient.queryPurchaseHistory(purchaseHistoryParams)

        // Product details may be null even when the response code is OK.
        val (billingResult, productDetails) = billingClient.queryProductDetails(PRODUCT_DETAILS_PARAMS)

        // Check response code
        when (billingResult.responseCode) {
            // Both codes are treated as a lost connection: a refresh is signalled and the code is
            // logged, and no purchase query is made.
            BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
            BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE -> {
                notifyRefresh()
                logAnalytics.logObject(this, "Billing unavailable Id - ${billingResult.responseCode}", 5)
            }
            BillingClient.BillingResponseCode.OK -> {
                // The purchase query reports through a callback, and the listener receives this
                // view model, the fetched details and the client.
                billingClient.queryPurchasesAsync(purchaseQueryParams, PurchaseHistoryListener(this, productDetails, billingClient))
            }
            else -> errors.post(GooglePayException("queryProductDetailAsync", billingResult, R.string.error_google_pay_unavailable))
        }
    }

}
