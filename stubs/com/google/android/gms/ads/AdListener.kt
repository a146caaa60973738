// Stand-in for the Google Mobile Ads listener (no ad server is reachable here).
package com.google.android.gms.ads

/**
 * This listener omits onAdOpened, onAdClosed and onAdImpression, which the SDK's AdListener also
 * offers.
 */
abstract class AdListener {
    open fun onAdLoaded() {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}

    open fun onAdClicked() {}
}
