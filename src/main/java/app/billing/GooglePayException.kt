package app.billing

import androidx.annotation.StringRes
import app.error2.CodedException
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R

/** Google Play Billing exception. */
class GooglePayException : CodedException {
    /**
     * A null where or billingResult shows as the text "null" in the message.
     */
    constructor(where: String?, billingResult: BillingResult?, @StringRes messageRes: Int) :
            super(messageRes, "$where - ${billingResult?.responseCode}")

    /**
     * Shows the fixed unavailable error and appends the purchase list.
     */
    constructor(where: String?, billingResult: BillingResult?, list: List<Purchase>) :
            super(
                    R.string.error_google_pay_unavailable,
                    "$where - ${billingResult?.responseCode} ($list)"
            )
}
