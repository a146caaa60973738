package purchase

import android.content.Context
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lornetec.pocketquest.view.fragment.purchase.PurchaseMainFragment

/**
 * The buy button of the purchase dialog: starts the purchase of the product with the screen's
 * billing client.
 */
class PurchaseAction(
    private val fragment: PurchaseMainFragment,
    private val productDetails: ProductDetails?,
    private val billingClient: BillingClient,
) : (Context) -> Unit {
    override fun invoke(context: Context) {
        fragment.purchaseViewModel.buy(fragment.requireActivity(), productDetails, billingClient)
    }
}
