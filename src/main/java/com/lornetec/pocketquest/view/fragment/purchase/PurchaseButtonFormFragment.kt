/*
 * Connects a purchase-form screen's view model to its views and gives several child views click
 * handlers. Two elevation dimensions are read once and shared by the three colour observers,
 * though the stroke observer gets them in the reverse order. The LiveData observers are bound to
 * the view lifecycle, so each new view gets a fresh set. Billing updates pass through the empty
 * override and change nothing on this screen.
 */
package com.lornetec.pocketquest.view.fragment.purchase

import android.os.Bundle
import android.view.View
import purchase.ButtonElevationObserver
import purchase.ButtonIconObserver
import purchase.ButtonStrokeObserver
import purchase.FlyingLayoutObserver
import purchase.PurchaseFragment as PurchaseBaseFragment
import purchase.PurchaseButtonClickListener
import app.purchase3.PurchaseButtonFormViewModel
import app.ui.binding.FragmentPurchaseButtonFormBinding
import story.BackgroundClickListener
import app.guide.GuideMainActionListener
import app.screenshot.listeners.ViewClickListener
import app.keyboard2.GuideMainClickHandler
import app.keyboard2.GuideNavigationClickHandler
import app.keyboard2.GuideRocketClickHandler
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails as Product

class PurchaseButtonFormFragment : PurchaseBaseFragment<FragmentPurchaseButtonFormBinding, PurchaseButtonFormViewModel>() {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // getDimension returns pixels as a Float, already scaled for the screen density.
        val doubleElevation = resources.getDimension(R.dimen.double_elevation)
        val tripleElevation = resources.getDimension(R.dimen.triple_elevation)

        // The stroke observer takes the triple value first and the double value second, the
        // reverse of the next two observers, so keep this argument order when editing.
        viewModel.strokeColor.observe(viewLifecycleOwner, ButtonStrokeObserver(this, tripleElevation, doubleElevation))
        viewModel.backgroundColor.observe(viewLifecycleOwner, ButtonElevationObserver(this, doubleElevation, tripleElevation))
        viewModel.accentColor.observe(viewLifecycleOwner, ButtonIconObserver(this, doubleElevation, tripleElevation))
        // viewLifecycleOwner removes these observers when the view is destroyed, so a recreated
        // view does not pile up duplicate observers.
        viewModel.updatedEvent.observe(viewLifecycleOwner, FlyingLayoutObserver(this))

        // binding is nullable and every call goes through ?., so a missing binding or view skips
        // its listener without an error.
        binding?.leftShadowView?.setOnClickListener(GuideNavigationClickHandler(this, 3))
        binding?.middleShadowView?.setOnClickListener(GuideRocketClickHandler(this, 3))
        binding?.rightShadowView?.setOnClickListener(GuideMainClickHandler(this, 2))

        binding?.leftAccentView?.setOnClickListener(PurchaseButtonClickListener(this))
        binding?.rightAccentView?.setOnClickListener(GuideMainActionListener(this, 1))

        binding?.leftBackgroundView?.setOnClickListener(ViewClickListener(this, 1))
        binding?.rightBackgroundView?.setOnClickListener(BackgroundClickListener(this, 2))
    }

    /**
     * Purchase and product lists are ignored here, so this screen does not redraw when purchases
     * change.
     */
    override fun onPurchasesUpdated(billingClient: BillingClient?, purchaseList: List<Purchase>, productList: List<Product>) {

    }
}
