/*
 * Bundles the billing client, the purchase view model, optional product details and an activity,
 * so that run() can use them for one consume step.
 */
package app.purchase3

import android.app.Activity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails

internal class ConsumeContinuation(
    private val billingClient: BillingClient,
    private val viewModel: PurchaseViewModel,
    private val product: ProductDetails?,
    private val activity: Activity
) {
    fun run() {
    }

}
