// Stand-in for the consent SDK's entry point (no consent server is reachable here): there is never
// a consent form to show, so the form is dismissed at once.
package com.google.android.ump

import android.app.Activity
import android.content.Context

object UserMessagingPlatform {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }

    private val consentInformation by lazy { ConsentInformation() }

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun getConsentInformation(context: Context): ConsentInformation = consentInformation

    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun loadAndShowConsentFormIfRequired(activity: Activity, listener: OnConsentFormDismissedListener) {
        listener.onConsentFormDismissed(null)
    }
}
