/*
 * Turns the ads SDK's rewarded-ad load callback into two functions the caller passes as lambdas,
 * so loading code needs no subclass: the success one receives the loaded ad, the failure one the
 * SDK's error.
 */
package adcallback

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback

/**
 * Hands a loaded rewarded ad to onLoaded and a load failure to onFailed.
 */
class RewardedLoadCallback(
    private val onLoaded: (RewardedAd) -> Unit,
    private val onFailed: (LoadAdError) -> Unit
) : RewardedAdLoadCallback() {
    override fun onAdLoaded(ad: RewardedAd) = onLoaded(ad)

    override fun onAdFailedToLoad(loadAdError: LoadAdError) = onFailed(loadAdError)
}
