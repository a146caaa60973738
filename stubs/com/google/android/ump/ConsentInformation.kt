// Stand-in for the consent SDK's consent information (no consent server is reachable here): every
// update succeeds, on the main thread, with no consent form to show, as for a user outside the
// regions that need one.
package com.google.android.ump

import android.app.Activity
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor() {
    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(formError: FormError)
    }

    val isConsentFormAvailable: Boolean
        get() = false

    @Suppress("UNUSED_PARAMETER")
    fun requestConsentInfoUpdate(
        activity: Activity,
        params: ConsentRequestParameters,
        onConsentInfoUpdateSuccessListener: OnConsentInfoUpdateSuccessListener,
        onConsentInfoUpdateFailureListener: OnConsentInfoUpdateFailureListener
    ) {
        Handler(Looper.getMainLooper()).post { onConsentInfoUpdateSuccessListener.onConsentInfoUpdateSuccess() }
    }

    /** Nothing is kept between updates, so there is nothing to clear. */
    fun reset() {
    }
}

/** An error of the consent SDK; the stand-in never fails, so none is made. */
class FormError private constructor()
