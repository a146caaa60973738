/*
 * Rewarded-ad screen for the general video slot. It supplies the ad unit id, gates display on the
 * rewarded ad's shown-today flag, and marks the video as shown when the ad is shown. Both the
 * already-watched path and any error show a toast and close the screen.
 */
package com.lornetec.ad.view.activity.all

import ads2.RewardedAdActivity
import android.widget.Toast
import com.lornetec.pocketquest.R

class AllVideoAdActivity : RewardedAdActivity() {
    override val adUnitIdResId: Int get() = R.string.ad_all_video
    override fun isAdAllowed() = rewardedAd.isVideoAdShownToday

    override fun openMainActivity() {
        Toast.makeText(this,R.string.watched_video_ads_today,Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showErrorToast(message: String?,length: Int?) {
        Toast.makeText(this,R.string.error_not_internet_available,Toast.LENGTH_LONG).show()
        finish()
    }

    override fun showAd() {
        rewardedAd.markVideoAdShown()
    }

    companion object
}
