package app.billing

import androidx.annotation.StringRes
import app.error2.CodedException
import com.android.billingclient.api.Purchase
import com.lornetec.pocketquest.R
import t2.j_2

/** Google Play Billing exception. */
class GooglePayException : CodedException {
    /**
     * A null msg or res shows as the text "null" in the message.
     */
    constructor(msg: String?, res: j_2?, @StringRes stringRes: Int) :
            super(stringRes, "$msg - ${res?.a}")

    /**
     * Shows the fixed unavailable error and appends the purchase list.
     */
    constructor(msg: String?, res: j_2?, list: List<Purchase>) :
            super(
                    R.string.error_google_pay_unavailable,
                    "$msg - ${res?.a} ($list)"
            )
}
