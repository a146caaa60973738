/*
 * Connects the Google Play billing client to a purchase view model for an activity that implements
 * this interface. createBillingClient builds the view model, a purchases listener and a setup
 * listener, then starts the connection and registers an observer that tears everything down on
 * destroy. Both listeners pass results to the view model only while their viewModel reference is
 * set, so callbacks that arrive after teardown do nothing.
 */
package com.lornetec.pocketquest.view

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.billing.GooglePayException
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClient.BillingResponseCode.BILLING_UNAVAILABLE
import com.android.billingclient.api.BillingClient.BillingResponseCode.OK
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_DISCONNECTED
import com.android.billingclient.api.BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.lornetec.pocketquest.R
import app.animation.launchFrom
import app.log.Logger
import app.purchase3.ViewerPurchaseViewModel
import app.scope2.ScopedActivity
import timber.log.Timber
import app.ui.createViewModel

interface BillingView {
    /**
     * Chooses which ViewerPurchaseViewModel subclass createBillingClient creates for this
     * activity.
     */
    fun getViewModelClass(): Class<out ViewerPurchaseViewModel>

    /**
     * The activities start billing through here, handing themselves in as the view.
     */
    companion object BillingClientFactory {
        fun createBillingClient(view: BillingView, scopeActivity: ScopedActivity, logAnalytics: Logger): BillingClient =
            view.createBillingClient(scopeActivity, logAnalytics)
    }

    /**
     * Receives purchase results from the client. billingClient is set after construction because
     * the client is built with this listener already attached.
     */
    class PurchasesUpdatedListenerImpl(
        var viewModel: ViewerPurchaseViewModel?
    ) : PurchasesUpdatedListener {

        var billingClient: BillingClient? = null

        override fun onPurchasesUpdated(
            billingResult: BillingResult,
            purchases: List<Purchase>?
        ) {
            // Everything runs inside launchFrom on the view model, so a null viewModel drops the
            // callback entirely.
            viewModel?.launchFrom {
                when (billingResult.responseCode) {
                    BillingClient.BillingResponseCode.USER_CANCELED -> {
                    }
                    BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
                    BillingClient.BillingResponseCode.ERROR -> {
                        viewModel?.notifyRefresh()
                    }
                    // A successful purchase queries product details again on the connected client,
                    // then posts errorEvent.
                    BillingClient.BillingResponseCode.OK -> {
                        billingClient?.let { it1 ->
                            viewModel?.queryProductDetails(it1)
                        }
                        viewModel?.errorEvent?.post(Unit)
                    }
                    // An already owned item takes the same path as OK and refreshes the product
                    // details.
                    BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                        billingClient?.let { it1 ->
                            viewModel?.queryProductDetails(it1)
                        }
                        viewModel?.errorEvent?.post(Unit)
                    }
                    else -> purchases.orEmpty().apply {
                        for (item in this) {
                            viewModel?.logAnalytics?.logObject(
                                obj = this@launchFrom,
                                msg = "onPurchasesUpdated for: ${item.originalJson}"
                            )
                        }
                        Timber.d("onPurchasesUpdated else ${billingResult.responseCode}")
                    }
                }
            }
        }
    }

    /**
     * Receives the outcome of startConnection and keeps its own client reference, so the OK case
     * can query product details once the connection is ready.
     */
    class BillingClientStateListenerImpl(
        var viewModel: ViewerPurchaseViewModel?,
        val logAnalytics: Logger,
        var billingClient: BillingClient?
    ) : BillingClientStateListener {
        override fun onBillingSetupFinished(result: BillingResult) {
            when (result.responseCode) {
                SERVICE_DISCONNECTED, SERVICE_UNAVAILABLE, BILLING_UNAVAILABLE -> {
                    viewModel?.notifyRefresh()
                    logAnalytics.logObject(
                        obj = this@BillingClientStateListenerImpl,
                        msg = "Billing unavailable Setup - ${result.responseCode}",
                        5,
                    )
                }
                OK -> {
                    viewModel?.launchFrom {
                        billingClient?.let { it1 ->
                            viewModel?.queryProductDetails(it1)
                        } ?: return@launchFrom
                    }
                }
                else -> {
                    // Any other setup code is published as a GooglePayException that carries the
                    // raw result and a generic unknown-error string.
                    viewModel?.errors?.value =
                        GooglePayException(
                            where = "onSetupFinished",
                            billingResult = result,
                            messageRes = R.string.error_unknown,
                        )
                }
            }
        }

        override fun onBillingServiceDisconnected() {
        }
    }

    class BillingDestroyer(
        private val lifecycleOwner: LifecycleOwner,
        private val billingClient: BillingClient,
        private val purchasesListener: PurchasesUpdatedListenerImpl,
        private val stateListener: BillingClientStateListenerImpl

    ) : DefaultLifecycleObserver {
        /**
         * Runs once, because the observer removes itself first and cannot fire again. It then
         * closes the connection and clears the view model and client from both listeners, so late
         * billing callbacks become no-ops.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            lifecycleOwner.lifecycle.removeObserver(this)

            billingClient.endConnection()

            purchasesListener.viewModel = null
            purchasesListener.billingClient = null
            stateListener.viewModel = null
            stateListener.billingClient = null
        }
    }

    /**
     * The implementer must also be a ViewModelStoreOwner and a LifecycleOwner, or the casts throw
     * ClassCastException. The cast to LifecycleOwner is also what lets the bare lifecycle
     * reference below compile.
     */
    fun createBillingClient(
        scopeActivity: ScopedActivity,
        logAnalytics: Logger
    ): BillingClient {
        this as ViewModelStoreOwner
        this as LifecycleOwner
        val viewModel: ViewerPurchaseViewModel = scopeActivity.createViewModel(
            clazz = getViewModelClass()
        )
        val purchasesListener = BillingView.PurchasesUpdatedListenerImpl(
            viewModel = viewModel
        )
        val billingClient = BillingClient.newBuilder(
            scopeActivity
        )
            .enablePendingPurchases()
            .setListener(
                purchasesListener
            )
            .build()
        // The listener can only receive the client at this point, because the builder needed the
        // listener before the client existed.
        purchasesListener.billingClient = billingClient
        val stateListener = BillingView.BillingClientStateListenerImpl(
            viewModel = viewModel,
            logAnalytics = logAnalytics,
            billingClient = billingClient
        )
        // The connection starts before the destroyer is registered, and the destroyer's onDestroy
        // later calls endConnection on this same client.
        billingClient.startConnection(stateListener)
        lifecycle.addObserver(
            BillingView.BillingDestroyer(
                lifecycleOwner = this,
                billingClient = billingClient,
                purchasesListener = purchasesListener,
                stateListener = stateListener
            )
        )
        return billingClient
    }
}
