// Stand-in for the Google Mobile Ads native ad view (no ad server is reachable here): a plain
// frame around the asset views the app fills in. A blank ad tracks no impressions or clicks, so
// the assets and the ad are only accepted.
package com.google.android.gms.ads.nativead

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null

    @Suppress("UNUSED_PARAMETER")
    fun setImageView(view: View?) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun setNativeAd(nativeAd: NativeAd) {
    }
}
