package ads2

import adcallback.InterstitialLoadCallback
import android.os.Bundle
import app.ui.products.AllVideoAdIntentFactory
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd

abstract class InterstitialAdActivity : BaseAdActivity() {
    /**
     * Super runs first, but the load below still starts even when super already opened
     * MainActivity.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adUnitId = this.getString(getAdUnitIdResId())
        val analyticsPreferences = this.analyticsPreferences.value
        val adIsAllowed = analyticsPreferences.isAnalyticsEnabled

        val extras = Bundle().apply {
            // rdp is 0 when analytics is enabled and 1 otherwise, e.g. analytics off sends rdp=1.
            putInt("rdp", if (adIsAllowed) 0 else 1)
        }

        val adRequest = run {
            val builder = AdRequest.Builder()
            builder.a("game")
            builder.a("phone")
            builder.a("power bank")
            builder.a("bicycle")
            builder.a("band")
            builder.a("jogging")
            builder.b(extras)
            AdRequest(builder)
        }

        // Success goes to onBannerLoaded, failure to showError.
        InterstitialAd.a(this, adUnitId, adRequest, InterstitialLoadCallback(::onBannerLoaded, ::showError))
    }

    private fun onBannerLoaded(ad: InterstitialAd) {
        ad.c(true)
        ad.b(AdEventAdapter(this))
        ad.d(AllVideoAdIntentFactory(this))
        ad.e(this)
    }
}
