// Stand-in for the Google Mobile Ads native ad options (no ad server is reachable here): the
// placement and aspect ratio are accepted and, with blank ads, have no effect.
package com.google.android.gms.ads.nativead

class NativeAdOptions private constructor() {
    class Builder {
        @Suppress("UNUSED_PARAMETER")
        fun setAdChoicesPlacement(adChoicesPlacement: Int) = this

        @Suppress("UNUSED_PARAMETER")
        fun setMediaAspectRatio(mediaAspectRatio: Int) = this

        fun build() = NativeAdOptions()
    }

    companion object {
        const val ADCHOICES_BOTTOM_LEFT = 3
        const val NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE = 2
    }
}
