package app.billing

import com.android.billingclient.api.BillingClient

/**
 * The billing connection an activity holds while it is started: the client that
 * BillingView.BillingClientFactory creates.
 */
typealias BillingSession = BillingClient
