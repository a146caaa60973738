// Stand-in for the Play Billing result (no billing service is reachable here).
package com.android.billingclient.api

/**
 * This result carries only the response code, whereas the library's result also has a debug
 * message.
 */
class BillingResult internal constructor(val responseCode: Int)
