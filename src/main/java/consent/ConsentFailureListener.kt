/*
 * Adapts the consent SDK's update-failure callback to a plain function.
 */
package consent

import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

/**
 * Runs onFailure when the consent information cannot be updated.
 */
class ConsentFailureListener(
    private val onFailure: () -> Unit
) : ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * The form error is dropped, so onFailure gets no details about it.
     */
    override fun onConsentInfoUpdateFailure(formError: FormError) {
        onFailure()
    }
}
