package ads2

import adcallback.RewardedLoadCallback
import android.os.Bundle
import app.di5.Qualifiers
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import ob.n
import preferences.PurchaseRepository
import wa.o_2
import wb.e80
import wb.eq
import wb.o80
import wb.pr
import wb.u50

abstract class RewardedAdActivity : BaseAdActivity() {
    val rewardedAdRepository: Lazy<PurchaseRepository> = scope.let { activityScope ->
        val qualifier = Qualifiers.localDataQualifier
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            activityScope.get(PurchaseRepository::class, qualifier, null)
        }
    }

    /**
     * Final; the allowed check in super does not stop the load below.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val adUnitId = this.getString(getAdUnitIdResId())
        val analyticsPreferences = this.analyticsPreferences.value

        val adIsAllowed = analyticsPreferences.isAnalyticsEnabled

        val extras = Bundle().apply {
            // rdp is 0 when analytics is enabled and 1 otherwise, as in the interstitial request.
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

        val loadCallback = RewardedLoadCallback(::onBannerLoaded, ::showError)
        // These checks run before either load path is chosen.
        n.i(adUnitId, "AdUnitId cannot be null.")
        n.d("#008 Must be called on the main UI thread.")
        eq.c(this)
        // Loads in the background when the flag allows it, otherwise on the UI thread
        if (pr.i.e() as Boolean) {
            val flag = eq.E7
            if (o_2.d.c.a(flag) as Boolean) {
                e80.b.execute(za.c_2(this, adUnitId, adRequest, loadCallback, 1))
                // Returning skips the UI-thread load, so only one request is made.
                return
            }
        }
        // Reached when either flag is off.
        o80.b("Loading on UI thread")
        u50(this, adUnitId).d(adRequest.a, loadCallback)
    }

    private fun onBannerLoaded(ad: RewardedAd) {
        ad.b()
        ad.a(AdEventAdapter(this))
        ad.c(this, PurchaseIntentFactory(this))
    }

    /**
     * Each call returns the same lazily resolved instance.
     */
    fun getRewardedAd(): PurchaseRepository =
        rewardedAdRepository.value
}
