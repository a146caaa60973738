/*
 * Forwards full-screen ad callbacks to the owning activity: dismissal finishes it, and a failure
 * to show goes to showError.
 */
package ads2

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class AdEventAdapter(val activity: BaseAdActivity) :
    FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        activity.finish()
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        activity.showError(adError)
    }
}
