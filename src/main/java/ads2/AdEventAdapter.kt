package ads2

import com.google.android.gms.ads.AdError
import uh.a0_2

/**
 * Routes ad callbacks back to the owning activity.
 */
class AdEventAdapter(val activity: BaseAdActivity) :
    a0_2() {
    override fun k0() {
        activity.finish()
    }

    /**
     * Errors go to showError, which by default also finishes the activity.
     */
    override fun m0(adError: AdError) {
        activity.showError(adError)
    }
}
