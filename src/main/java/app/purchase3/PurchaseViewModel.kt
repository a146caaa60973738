/*
 * Starts a purchase. buy launches a coroutine on the view model itself, which acts as the
 * coroutine scope, and runs BuyContinuation. BuyContinuation asks the billing client for purchase
 * history and leaves all further handling to PurchaseBuyCallback.
 */
package app.purchase3

import android.app.Activity
import kotlinx.coroutines.launch
import app.log.Logger
import preferences.PurchaseRepository
import app.purchase3.ViewerPurchaseViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import kotlinx.coroutines.Job

class PurchaseViewModel(
    logAnalytics: Logger,
    preferencesRepository: PurchaseRepository

    ) : ViewerPurchaseViewModel(logAnalytics, preferencesRepository) {


    /**
     * Returns the launched Job so the caller can cancel or join it. A null product or activity is
     * not checked here and goes unchanged to the callback.
     */
    fun buy(activity: Activity?, product: ProductDetails?, billingClient: BillingClient): Job {
        return launch {
            BuyContinuation(billingClient, this@PurchaseViewModel, product, activity).run()
        }
    }

    internal class BuyContinuation(
        private val billingClient: BillingClient,
        private val viewModel: PurchaseViewModel,
        private val product: ProductDetails?,
        private val activity: Activity?
    ) {
        fun run() {

            // The query is asynchronous, so run returns at once. The callback gets the history
            // later, together with the product, view model, client and activity it needs to
            // continue.
            billingClient.queryPurchaseHistoryAsync(
                viewModel.purchaseHistoryParams,
                PurchaseBuyCallback(
                    product,
                    viewModel,
                    billingClient,
                    activity
                )
            )
        }


    }
}
