/*
 * Purchase screen, drawn edge to edge, whose start fragment depends on the changeTheme argument.
 * Before super.onCreate it tells the window not to fit system windows; afterwards it raises the
 * floating button above the navigation bar and forces creation of the ForegroundServiceBinder that
 * supplies flyingLayout. A BillingSession exists only between onStart and onStop, and outside that
 * window billingSession is null.
 */
package com.lornetec.pocketquest.view.activity

import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.view.WindowCompat
import androidx.navigation.navArgs
import app.args.KeyboardFallbackClickListener
import app.args.PurchaseActivityArgs
import app.base.BaseActivity
import app.billing.BillingSession
import app.di5.Qualifiers
import app.event.LiveEvent
import app.purchase3.PurchaseViewModel
import app.ui.binding.NoActionbarActivityBinding
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.BillingView
import com.lornetec.pocketquest.view.activity.delegate.ForegroundServiceBinder

class PurchaseActivity : BaseActivity<NoActionbarActivityBinding, PurchaseViewModel>(R.navigation.purchase_graph), BillingView {
    private val purchaseState by navArgs<PurchaseActivityArgs>()
    /**
     * Lazy, but forced in onCreate. Reading flyingLayout before that point would build the binder
     * earlier.
     */
    private val foregroundServiceBinder by lazy {
        val bus = scope
        val ofAll = bus.get<LiveEvent<Unit>>(LiveEvent::class, Qualifiers.allInList, null)
        ForegroundServiceBinder(this, ofAll)
    }
    /**
     * Set in onStart and cleared in onStop; only this class can assign it.
     */
    var billingSession: BillingSession? = null
        private set
    val flyingLayout get() = foregroundServiceBinder.flyingLayout

    override fun getViewModelClass(): Class<out PurchaseViewModel> = PurchaseViewModel::class.java

    /**
     * changeTheme true starts at purchaseButtonIconFragment; false starts at purchaseFragment.
     */
    override val startDestinationId: Int? get() {
        return if (purchaseState.changeTheme) {
            R.id.purchaseButtonIconFragment
        } else {
            R.id.purchaseFragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        val window = window
        // The window must be configured before super.onCreate builds the content. API 30 and above
        // call the Window method directly, while older versions go through WindowCompat.
        if (Build.VERSION.SDK_INT >= 30) {
            window.setDecorFitsSystemWindows(false)
        } else {
            @Suppress("DEPRECATION")
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }
        super.onCreate(savedInstanceState)
        with(binding.fab) {
            val spaceParams = (this.layoutParams as ViewGroup.MarginLayoutParams)
                .apply {
                    // The fab's bottom margin is replaced by the system navigation_bar_height
                    // dimension, which keeps it above the bar now that content draws behind it.
                    // The left, top and right margins are kept as they were.
                    val navigationBarHeight = resources.let {
                        val resourceId = it.getIdentifier("navigation_bar_height", "dimen", "android")
                        it.getDimensionPixelSize(resourceId)
                    }
                    setMargins(
                        /* left = */ leftMargin,
                        /* top = */ topMargin,
                        /* right = */ rightMargin,
                        /* bottom = */ navigationBarHeight
                    )
                }
            this.layoutParams = spaceParams
        }
        // Reading the lazy property here is what builds the binder during onCreate.
        foregroundServiceBinder
        binding.fab.setOnClickListener(KeyboardFallbackClickListener(this, 0))
    }

    override fun onStart() {
        // The session is created before super.onStart and released after super.onStop, so it
        // covers the whole started period.
        billingSession = BillingView.BillingClientFactory.createBillingClient(this, this, viewModel.logAnalytics)
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        billingSession = null
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
