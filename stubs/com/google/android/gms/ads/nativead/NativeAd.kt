// Stand-in for a Google Mobile Ads native ad (no ad server is reachable here): a blank ad, with
// no text and no images.
package com.google.android.gms.ads.nativead

import android.graphics.drawable.Drawable

class NativeAd internal constructor() {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    class Image private constructor(val drawable: Drawable?)

    val headline: String?
        get() = null

    val body: String?
        get() = null

    val images: List<Image>
        get() = emptyList()

    /**
     * There is nothing to release here, whereas the SDK's destroy frees the ad's resources.
     */
    fun destroy() {
    }
}
