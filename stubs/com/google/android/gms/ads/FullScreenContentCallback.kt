// Stand-in for the Google Mobile Ads full-screen callbacks (no ad server is reachable here).
package com.google.android.gms.ads

/**
 * This callback lacks onAdShowedFullScreenContent, onAdImpression and onAdClicked, which the SDK's
 * callback has.
 */
abstract class FullScreenContentCallback {
    open fun onAdDismissedFullScreenContent() {}

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}

    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

/** What an ad earned; a blank ad earns nothing, so none is ever made here. */
class AdValue private constructor()

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}
