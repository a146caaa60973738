/*
 * After the consent information refreshes, chooses between showing the consent form and reporting
 * that no consent is needed.
 */
package consent

import android.app.Activity
import com.google.android.ump.ConsentInformation
import com.google.android.ump.UserMessagingPlatform

/**
 * After a consent information update, shows the consent form when there is one; otherwise runs
 * onConsentNotNeeded.
 */
class ConsentInfoListener(
    private val consentInformation: ConsentInformation,
    private val activity: Activity,
    private val onConsentNotNeeded: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateSuccessListener {
    override fun onConsentInfoUpdateSuccess() {
        // Availability is read inside the callback, so it reflects the update that just succeeded.
        if (consentInformation.isConsentFormAvailable) {
            // The form's dismissal callback is empty, so onConsentNotNeeded never runs on this
            // branch.
            UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { }
        } else {
            onConsentNotNeeded()
        }
    }
}
