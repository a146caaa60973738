package adexception

import com.google.android.gms.ads.AdRequest
import jn.a_2

class AdMessageException(message: String) : Exception(message) {
    companion object Reporter {
        /**
         * Wraps the message in a type chosen by AdRequest error code. NO_FILL goes to every entry
         * of a_2.c through n, the others to a_2.a.c. A null or unlisted code falls to else.
         */
        fun report(message: String, code: Int?) {
            when (code) {
                AdRequest.ERROR_CODE_INTERNAL_ERROR -> {
                    AdLoadException("ad message - $code ($message)").also(a_2.a::c)
                }
                AdRequest.ERROR_CODE_INVALID_REQUEST -> {
                    AdRequestException("ad message - $code ($message)").also(a_2.a::c)
                }
                AdRequest.ERROR_CODE_NO_FILL -> {
                    val exception = AdInternalException("ad message - $code ($message)")
                    for (tree in a_2.c) {
                        tree.n(exception)
                    }
                }
                AdRequest.ERROR_CODE_APP_ID_MISSING -> {
                    AdCallbackException("ad message - $code ($message)").also(a_2.a::c)
                }
                else -> a_2.a.c(AdMessageException("ad message - $code ($message)"))
            }
        }
    }
}
