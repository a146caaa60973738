package com.lornetec.ad.view.activity.keyboard

import ads2.InterstitialAdActivity
import com.lornetec.pocketquest.R
import app.di5.Qualifiers
import app.preferences.FileStore

class KeyboardInterstitialAdActivity : InterstitialAdActivity() {
  // The scope is taken when the activity is created, the store itself on first use.
  private val viewModel: FileStore by scope.let { activityScope ->
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      activityScope.get<FileStore>(Qualifiers.localDataQualifier)
    }
  }

  override val adUnitIdResId = R.string.ad_keyboard_interstitial

  /**
   * Read from the store on every access, so a change there shows without recreating the activity.
   */
  override fun isAdAllowed(): Boolean? = viewModel.isSeenToday

  override fun showAd() {
    viewModel.markSeenToday()
  }
}
