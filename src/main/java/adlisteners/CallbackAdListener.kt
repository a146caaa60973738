/*
 * Bridges the ads SDK's banner and native listener to three caller lambdas, writing each load
 * failure to the debug log before forwarding it.
 */
package adlisteners

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import timber.log.Timber

/**
 * Hands the ad's load, failure and click to the given functions; native tells the failure log
 * which kind of ad failed.
 */
class CallbackAdListener(
    private val native: Boolean,
    private val onLoaded: () -> Unit,
    private val onFailed: (LoadAdError) -> Unit,
    private val onClicked: () -> Unit
) : AdListener() {
    override fun onAdLoaded() = onLoaded()

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // The log line names the ad kind, then the message and numeric code, e.g. native false
        // gives "Banner ad failed - <message> (<code>)".
        Timber.d("${if (native) "Native" else "Banner"} ad failed - ${loadAdError.message} (${loadAdError.code})")
        onFailed(loadAdError)
    }

    override fun onAdClicked() = onClicked()
}
