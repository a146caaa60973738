/*
 * Shows the keyboard rewarded video ad. isAdAllowed answers with the local FileStore's isSeenToday
 * flag, showAd marks today as seen, and a load error opens the keyboard interstitial instead.
 */
package com.lornetec.ad.view.activity.keyboard

import android.content.Intent
import ads2.RewardedAdActivity
import com.lornetec.pocketquest.R
import app.di5.Qualifiers
import app.preferences.FileStore

class KeyboardVideoAdActivity : RewardedAdActivity() {
  companion object

  // The scope is taken when the activity is created, the store itself on first use.
  private val viewModel: FileStore by scope.let { activityScope ->
    lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
      activityScope.get<FileStore>(Qualifiers.localDataQualifier)
    }
  }

  override val adUnitIdResId = R.string.ad_keyboard_video

  override fun isAdAllowed(): Boolean? = viewModel.isSeenToday

  override fun showAd() {
    viewModel.markSeenToday()
  }

  /**
   * No toast is shown here: the interstitial opens with NEW_TASK and CLEAR_TASK, so the task it
   * starts in is cleared first.
   */
  override fun showErrorToast(adsErrorMessage: String?, adNoFillErrorCode: Int?) {
    val intent = Intent(this, KeyboardInterstitialAdActivity::class.java).addFlags(
      Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
    )
    startActivity(intent)
  }
}
