/*
 * Bridges the billing client's callback into coroutines: each purchases response launches a
 * coroutine in the view model's scope, which runs QueryPurchasesSuspend with the response, the
 * earlier product details and the client.
 */
package app.purchase3

import androidx.lifecycle.viewModelScope
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import kotlinx.coroutines.launch

/**
 * Receives the purchases query that follows a product details load and hands both to
 * QueryPurchasesSuspend in the view model's scope.
 */
internal class PurchaseHistoryListener(
    private val viewModel: ViewerPurchaseViewModel,
    private val productDetails: List<ProductDetails>?,
    private val billingClient: BillingClient
) : PurchasesResponseListener {
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: List<Purchase>) {
        // viewModelScope is cancelled when the view model is cleared, and an unfinished query is
        // cancelled with it.
        viewModel.viewModelScope.launch {
            QueryPurchasesSuspend(billingResult, purchases, viewModel, productDetails, billingClient).invoke()
        }
    }
}
