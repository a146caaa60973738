/*
 * One object serves as both the reward listener and the paid-event listener of an ad, and either
 * event makes the activity run its showAd, whatever reward or value it carries.
 */
package ads2

import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Reports an earned reward, or a paid interstitial, to the activity that showed the ad.
 */
class PurchaseIntentFactory(private val activity: BaseAdActivity) : OnUserEarnedRewardListener, OnPaidEventListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        activity.showAd()
    }

    override fun onPaidEvent(adValue: AdValue) {
        activity.showAd()
    }
}
