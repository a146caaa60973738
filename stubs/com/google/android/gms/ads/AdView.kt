// Stand-in for the Google Mobile Ads banner view (no ad server is reachable here): a load shows a
// blank banner, reported loaded on the main thread.
package com.google.android.gms.ads

import android.content.Context
import android.widget.FrameLayout

class AdView(context: Context) : FrameLayout(context) {
    private var adListener: AdListener? = null
    private var adSize: AdSize? = null

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    @Suppress("UNUSED_PARAMETER")
    fun setAdUnitId(adUnitId: String) {
    }

    fun setAdListener(adListener: AdListener) {
        this.adListener = adListener
    }

    /**
     * This loads even with no ad size or unit id set, whereas the SDK's load throws
     * IllegalStateException.
     */
    @Suppress("UNUSED_PARAMETER")
    fun load(adRequest: AdRequest) {
        post { adListener?.onAdLoaded() }
    }

    fun pause() {
    }

    fun destroy() {
        adListener = null
        removeAllViews()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = adSize ?: return super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val density = resources.displayMetrics.density
        setMeasuredDimension(
            resolveSize((size.width * density).toInt(), widthMeasureSpec),
            resolveSize((size.height * density).toInt(), heightMeasureSpec)
        )
    }
}
