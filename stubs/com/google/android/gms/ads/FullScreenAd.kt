// Stand-in for the Google Mobile Ads full-screen ad loading (no ad server is reachable here):
// every load answers, on the main thread, a blank ad; showing it shows nothing and is dismissed
// at once.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

internal fun <AdT> loadBlank(ad: AdT, callback: AdLoadCallback<AdT>) {
    Handler(Looper.getMainLooper()).post { callback.onAdLoaded(ad) }
}

/**
 * The callback runs before show returns, whereas the SDK calls it when the user closes the ad.
 */
internal fun showBlank(callback: FullScreenContentCallback?) {
    callback?.onAdDismissedFullScreenContent()
}
