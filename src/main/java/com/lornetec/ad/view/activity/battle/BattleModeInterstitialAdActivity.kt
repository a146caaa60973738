/*
 * Interstitial ad screen for battle mode. Both its display gate and its record of a seen ad go
 * through the AdViewListener injected with the local-data qualifier.
 */
package com.lornetec.ad.view.activity.battle

import ads2.InterstitialAdActivity
import app.di5.Qualifiers
import com.lornetec.pocketquest.R
import app.settings.AdViewListener

class BattleModeInterstitialAdActivity : InterstitialAdActivity() {

    override val adUnitIdResId: Int get() = R.string.ad_battle_mode_interstitial
    private val adLoader : AdViewListener by scope.inject(Qualifiers.localDataQualifier)

    override fun isAdAllowed() = adLoader.isBattleModeSuppressed()
    override fun showAd() { adLoader.markSeenToday() }
}
