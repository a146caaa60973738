/*
 * Rewarded-ad screen for battle mode. The display gate comes from the injected AdViewListener, and
 * a shown ad is recorded on the rewarded ad's video flag.
 */
package com.lornetec.ad.view.activity.battle

import ads2.RewardedAdActivity
import android.content.Intent
import app.di5.Qualifiers
import com.lornetec.pocketquest.R
import app.settings.AdViewListener

class BattleModeVideoAdActivity : RewardedAdActivity() {
    override val adUnitIdResId: Int get() = R.string.ad_battle_mode_video
    private val adLoader : AdViewListener by scope.inject(Qualifiers.localDataQualifier)

    override fun isAdAllowed() = adLoader.isBattleModeSuppressed()

    override fun showErrorToast(message: String?,length: Int?) {
        // On error, it opens the battle-mode interstitial instead. The combined flags clear the
        // current task, so this screen does not stay underneath.
        startActivity(Intent(this,BattleModeInterstitialAdActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    override fun showAd() {
        rewardedAd.markVideoAdShown()
    }

    companion object
}
