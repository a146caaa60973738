// Stand-in for the Google Mobile Ads request (no ad server is reachable here): the keywords and
// extras are accepted and, with no server to read them, have no effect.
package com.google.android.gms.ads

import android.os.Bundle

class AdRequest private constructor() {
    class Builder {
        @Suppress("UNUSED_PARAMETER")
        fun addKeyword(keyword: String) = this

        @Suppress("UNUSED_PARAMETER")
        fun addNetworkExtrasBundle(adapterClass: Class<*>, networkExtras: Bundle) = this

        fun build() = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NO_FILL = 3
        const val ERROR_CODE_APP_ID_MISSING = 8
    }
}
