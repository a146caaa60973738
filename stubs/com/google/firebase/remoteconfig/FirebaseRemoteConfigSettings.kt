// Stand-in for the Firebase Remote Config settings (the SDK is not served here). With no server
// there is no fetch to time out, so the timeout is accepted and has no effect.
package com.google.firebase.remoteconfig

class FirebaseRemoteConfigSettings private constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var minimumFetchIntervalInSeconds = 12 * 60 * 60L

        @Suppress("UNUSED_PARAMETER")
        fun setFetchTimeoutInSeconds(duration: Long) = this

        /**
         * A negative interval is kept here; the SDK's builder throws IllegalArgumentException.
         */
        fun setMinimumFetchIntervalInSeconds(duration: Long) =
            apply { minimumFetchIntervalInSeconds = duration }

        fun build() = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}
