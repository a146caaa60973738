/*
 * Finishes a purchase query. On an OK result it has the view model acknowledge and save the
 * purchases, then publishes the product details together with the purchases. Any other result is
 * published as an error.
 */
package app.purchase3

import app.billing.GooglePayException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase

class QueryPurchasesSuspend(
    private val billingResult: BillingResult,
    private val purchases: List<Purchase>,
    private val viewModel: ViewerPurchaseViewModel,
    private val productDetails: List<ProductDetails>?,
    private val billingClient: BillingClient
) {
    suspend fun invoke() {
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val noDetails: List<ProductDetails> = ArrayList()
            val purchases = purchases
            // Null details become an empty list, so observers always receive a non-null pair.
            val details = productDetails ?: noDetails
            // This is awaited before the post, so acknowledgement and the stored product list are
            // finished before observers see the pair.
            ViewerPurchaseViewModel.savePurchasesContent(viewModel, purchases, billingClient)
            viewModel.purchasesLiveData.postValue(Pair(details, purchases))
        } else {
            // Error
            viewModel.errors.postValue(GooglePayException("queryPurchasesAsync", billingResult, purchases))
        }
    }
}
