package adexception

import com.google.android.gms.ads.AdRequest
import timber.log.Timber

class AdMessageException(message: String) : Exception(message) {
    companion object Reporter {
        /**
         * Wraps the message in a type chosen by AdRequest error code. NO_FILL goes to every entry
         * of Timber.forest() through w, the others to Timber.e. A null or unlisted code falls to else.
         */
        fun report(message: String, code: Int?) {
            when (code) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> {
                    AdLoadException("ad message - $code ($message)").also(Timber.Forest::e)
                }
                AdRequest.ERROR_CODE_INVALID_REQUEST -> {
                    AdRequestException("ad message - $code ($message)").also(Timber.Forest::e)
                }
                AdRequest.ERROR_CODE_NO_FILL -> {
                    val exception = AdInternalException("ad message - $code ($message)")
                    for (tree in Timber.forest()) {
                        tree.w(exception)
                    }
                }
                AdRequest.ERROR_CODE_APP_ID_MISSING -> {
                    AdCallbackException("ad message - $code ($message)").also(Timber.Forest::e)
                }
                else -> Timber.e(AdMessageException("ad message - $code ($message)"))
            }
        }
    }
}
