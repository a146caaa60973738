/*
 * Follows the interstitial flow for a rewarded ad: on create it builds a keyword request with an
 * AdMob extras bundle from the analytics preference, loads the ad, and shows it once loaded.
 * PurchaseIntentFactory receives the earned reward. AdEventAdapter handles dismissal and show
 * failures. The purchase repository is resolved lazily from the activity scope.
 */
package ads2

import adcallback.RewardedLoadCallback
import android.os.Bundle
import app.di5.Qualifiers
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import preferences.PurchaseRepository

abstract class RewardedAdActivity : BaseAdActivity() {
    /**
     * The repository is resolved on first read, normally through rewardedAd.
     */
    val rewardedAdRepository: Lazy<PurchaseRepository> = scope.let { activityScope ->
        val qualifier = Qualifiers.localDataQualifier
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            activityScope.get(PurchaseRepository::class, qualifier, null)
        }
    }

    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adUnitId = this.getString(adUnitIdResId)
        val analyticsPreferences = this.analyticsPreferences.value

        val adIsAllowed = analyticsPreferences.isAnalyticsEnabled

        val extras = Bundle().apply {
            putInt("rdp", if (adIsAllowed) 0 else 1)
        }

        val adRequest = run {
            val builder = AdRequest.Builder()
            builder.addKeyword("game")
            builder.addKeyword("phone")
            builder.addKeyword("power bank")
            builder.addKeyword("bicycle")
            builder.addKeyword("band")
            builder.addKeyword("jogging")
            builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
            builder.build()
        }

        val loadCallback = RewardedLoadCallback(::onBannerLoaded, ::showError)
        RewardedAd.load(this, adUnitId, adRequest, loadCallback)
    }

    private fun onBannerLoaded(ad: RewardedAd) {
        ad.setImmersiveMode(true)
        ad.setFullScreenContentCallback(AdEventAdapter(this))
        // The second argument is the reward listener, called when the user earns the reward.
        ad.show(this, PurchaseIntentFactory(this))
    }

    /**
     * Each read returns the same lazily created repository.
     */
    val rewardedAd: PurchaseRepository
        get() = rewardedAdRepository.value
}
