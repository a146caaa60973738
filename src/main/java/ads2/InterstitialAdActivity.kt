/*
 * Loads an interstitial ad when the activity is created and shows it as soon as it arrives. The
 * request carries fixed keywords and an AdMob extras bundle built from the analytics preference.
 * Load and show failures both end in showError, and dismissal finishes the activity through
 * AdEventAdapter.
 */
package ads2

import adcallback.InterstitialLoadCallback
import android.os.Bundle
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

abstract class InterstitialAdActivity : BaseAdActivity() {
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adUnitId = this.getString(adUnitIdResId)
        val analyticsPreferences = this.analyticsPreferences.value
        val adIsAllowed = analyticsPreferences.isAnalyticsEnabled

        val extras = Bundle().apply {
            // The value is 0 when analytics is enabled and 1 otherwise.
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

        InterstitialAd.load(this, adUnitId, adRequest, InterstitialLoadCallback(::onBannerLoaded, ::showError))
    }

    /**
     * Listeners are attached before show so that dismissal, failure and paid events are not
     * missed.
     */
    private fun onBannerLoaded(ad: InterstitialAd) {
        ad.setImmersiveMode(true)
        ad.setFullScreenContentCallback(AdEventAdapter(this))
        ad.setOnPaidEventListener(PurchaseIntentFactory(this))
        ad.show(this)
    }
}
