// Stand-in for the Google Mobile Ads rewarded ad (no ad server is reachable here): a load gives a
// blank ad, shown and dismissed at once, and it grants no reward.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.loadBlank
import com.google.android.gms.ads.showBlank

class RewardedAd private constructor() {
    private var fullScreenContentCallback: FullScreenContentCallback? = null

    /**
     * The flag is ignored, whereas the SDK shows the rewarded ad in immersive mode when this is
     * set.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setImmersiveMode(immersiveModeEnabled: Boolean) {
    }

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        fullScreenContentCallback = callback
    }

    /** A blank ad is not watched, so the listener is never told of a reward. */
    @Suppress("UNUSED_PARAMETER")
    fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) =
        showBlank(fullScreenContentCallback)

    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) =
            loadBlank(RewardedAd(), loadCallback)
    }
}

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

/** A reward that an ad grants; the blank ads here grant none. */
class RewardItem private constructor()
