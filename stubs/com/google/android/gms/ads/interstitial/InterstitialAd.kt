// Stand-in for the Google Mobile Ads interstitial (no ad server is reachable here): a load gives a
// blank ad, shown and dismissed at once; it is never paid for.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.loadBlank
import com.google.android.gms.ads.showBlank

class InterstitialAd private constructor() {
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The flag is ignored, whereas the SDK uses it to show the interstitial in immersive mode.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setImmersiveMode(immersiveModeEnabled: Boolean) {
    }

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    @Suppress("UNUSED_PARAMETER")
    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun show(activity: Activity) = showBlank(fullScreenContentCallback)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) =
            loadBlank(InterstitialAd(), loadCallback)
    }
}

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()
