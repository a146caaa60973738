package ads2

import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.rewarded.RewardItem

/**
 * Reports an earned reward to the activity that showed the rewarded ad.
 */
class PurchaseIntentFactory(private val activity: BaseAdActivity) : OnUserEarnedRewardListener {
    override fun onUserEarnedReward(rewardItem: RewardItem) {
        activity.onAdResult()
    }
}
