/*
 * Turns the ads SDK's interstitial load callback into two functions the caller passes as lambdas,
 * so loading code needs no subclass of its own: the success one receives the loaded ad, the
 * failure one the SDK's error.
 */
package adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * Hands a loaded interstitial to onLoaded and a load failure to onFailed.
 */
class InterstitialLoadCallback(
    private val onLoaded: (InterstitialAd) -> Unit,
    private val onFailed: (LoadAdError) -> Unit
) : InterstitialAdLoadCallback() {
    override fun onAdLoaded(ad: InterstitialAd) = onLoaded(ad)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(loadAdError)
}
