package purchase

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import app.fragment.BindingFragment
import app.purchase3.PurchaseViewModel
import app.scope2.ScopedActivity
import app.ui.createViewModel
import app.ui2.BaseViewModel
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import com.lornetec.pocketquest.view.widget.fly.FlyingLayout

/**
 * A page of the purchase screen. It shares the purchase screen's billing view model, and each
 * time that model publishes the products and purchases, the page is told with the screen's
 * billing client. When the store is unavailable the page says so and closes.
 */
abstract class PurchaseFragment<V : ViewBinding, VM : BaseViewModel> : BindingFragment<V, VM>() {

    /**
     * The purchase screen's view model: the same instance the activity holds.
     */
    val purchaseViewModel: PurchaseViewModel
        get() = (requireActivity() as ScopedActivity).createViewModel(PurchaseViewModel::class.java)

    /**
     * The floating button of the running service, while the screen is bound to it.
     */
    val flyingLayout: FlyingLayout?
        get() = (activity as? PurchaseActivity)?.flyingLayout

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        purchaseViewModel.purchasesLiveData.observe(viewLifecycleOwner, Observer { (products, purchases) ->
            onPurchasesUpdated((activity as? PurchaseActivity)?.billingSession, purchases, products)
        })
        purchaseViewModel.refreshEvent.observe(viewLifecycleOwner, ErrorToastObserver(this))
    }

    abstract fun onPurchasesUpdated(
        purchaseClient: BillingClient?,
        purchaseList: List<Purchase>,
        productList: List<ProductDetails>,
    )
}
