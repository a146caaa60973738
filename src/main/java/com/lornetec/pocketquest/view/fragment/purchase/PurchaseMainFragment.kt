/*
 * Shows the purchase state of the single product whose id is "ads" and sets up the click listeners
 * that act on it. Each billing update recomputes whether that product is purchased or pending. It
 * then shows either the price or a status label and replaces both listeners with new ones that
 * carry the new state. The icon and form layouts get their handlers once, when the view is
 * created.
 */
package com.lornetec.pocketquest.view.fragment.purchase

import android.os.Bundle
import android.view.View
import purchase.PurchaseFragment as PurchaseBaseFragment
import purchase.PurchaseClickListener
import purchase.PurchaseDialogClickListener
import keyboard.FormClickHandler
import keyboard.IconsClickHandler
import app.ui.binding.PurchaseMainBinding
import app.ui2.DefaultViewModel
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product

class PurchaseMainFragment : PurchaseBaseFragment<PurchaseMainBinding, DefaultViewModel>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.iconsLayout?.setOnClickListener(IconsClickHandler(this, 1))
        binding?.formLayout?.setOnClickListener(FormClickHandler(this, 1))
    }

    override fun onPurchasesUpdated(
        billingClient: BillingClient?,
        purchaseList: List<Purchase>,
        productList: List<Product>
    ) {
        val adsText = binding?.adsTextView
        val adsCostText = binding?.adsCostTextView
        val adsInfo = binding?.adsInfoImageView

        val adsTitle = getString(R.string.purchase_content_ad_title)
        val adsDescription = getString(R.string.purchase_content_ad_description)
        // find returns the first product with this id, or null when the product list has no "ads"
        // entry.
        val adProduct = productList.find { it.productId == "ads" }

        // Both flags stay false when adProduct is null. Otherwise a purchase matches when its
        // product id list contains "ads" and its state is the one being tested.
        val isAdsPurchased = purchaseList.any { purchase ->
            adProduct != null && purchase.products.contains(adProduct.productId) && purchase.purchaseState == Purchase.PurchaseState.PURCHASED
        }
        val isAdPending = purchaseList.any { purchase ->
            adProduct != null && purchase.products.contains(adProduct.productId) && purchase.purchaseState == Purchase.PurchaseState.PENDING
        }
        // This is null, and so becomes an empty string, when the product is missing or has no
        // one-time offer, as with a subscription.
        var adCost = adProduct?.oneTimePurchaseOfferDetails?.formattedPrice ?: ""
        // when takes the first true branch, so purchased wins over pending if two purchases match
        // both states. With neither true, the price is kept.
        when {
            isAdsPurchased -> {
                adCost = getString(R.string.purchase_purchased)
            }
            isAdPending -> {
                adCost = getString(R.string.purchase_pending)
            }
        }
        adsCostText?.setText(adCost)
        // Each update sets new listeners that replace the old ones, so a click always sees the
        // latest flags, product and billing client.
        adsInfo?.setOnClickListener(
            PurchaseDialogClickListener(
                isAdsPurchased, isAdPending, adsTitle, adsDescription,
                this, adProduct, billingClient
            )
        )

        // adCost may hold a status label rather than a price when the product is purchased or
        // pending.
        adsText?.setOnClickListener(
            PurchaseClickListener(
                isAdsPurchased, isAdPending, this, adCost, adProduct, billingClient
            )
        )
    }
}
