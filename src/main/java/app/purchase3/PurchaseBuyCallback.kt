/*
 * Serves as the listener of a purchase history query: whatever the result code and the records, it
 * builds billing flow parameters for the single product and launches the flow on the activity.
 */
package app.purchase3

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.PurchaseHistoryResponseListener

/**
 * Once the purchase history is answered, opens the store's purchase screen for the product. The
 * outcome arrives in the client's PurchasesUpdatedListener.
 */
internal class PurchaseBuyCallback(
    private val product: ProductDetails?,
    @Suppress("unused") private val viewModel: PurchaseViewModel,
    private val billingClient: BillingClient,
    private val activity: Activity?
) : PurchaseHistoryResponseListener {
    override fun onPurchaseHistoryResponse(
        billingResult: BillingResult,
        purchaseHistoryRecordList: List<PurchaseHistoryRecord>?
    ) {
        // Without a product or an activity there is nothing to buy from.
        if (product == null || activity == null) return
        // The parameter list holds exactly one entry, which wraps the product's details.
        val params = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(
                listOf(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(product).build())
            )
            .build()
        // Needs an activity in front, because the billing library shows its screen over it.
        billingClient.launchBillingFlow(activity, params)
    }
}
