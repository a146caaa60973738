// Stand-in for the Google Mobile Ads native ad loader (no ad server is reachable here): a load
// gives a blank native ad, handed to the native ad listener on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class AdLoader private constructor(private val onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener?) {
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context, @Suppress("UNUSED_PARAMETER") adUnitId: String) {
        private var onNativeAdLoadedListener: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onNativeAdLoadedListener = listener }

        /**
         * The listener is dropped, so onAdFailedToLoad and onAdClicked are never called, whereas
         * the SDK calls them through this listener.
         */
        @Suppress("UNUSED_PARAMETER")
        fun withAdListener(listener: AdListener) = this

        @Suppress("UNUSED_PARAMETER")
        fun withNativeAdOptions(options: NativeAdOptions) = this

        fun build() = AdLoader(onNativeAdLoadedListener)
    }

    var isLoading = false
        private set

    @Suppress("UNUSED_PARAMETER")
    fun load(adRequest: AdRequest) {
        isLoading = true
        Handler(Looper.getMainLooper()).post {
            isLoading = false
            onNativeAdLoadedListener?.onNativeAdLoaded(NativeAd())
        }
    }
}
