// Stand-in for Firebase Crashlytics (the SDK is not served here): log lines, non-fatal errors and
// custom keys go to the device log instead of a crash server, while collection is enabled (the
// default).
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    @Volatile
    private var collectionEnabled = true

    fun log(message: String) {
        if (collectionEnabled) Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        if (collectionEnabled) Log.w(TAG, "non-fatal", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        if (collectionEnabled) Log.d(TAG, "$key=$value")
    }

    /**
     * The setting is kept only in memory, whereas the SDK stores it so it persists across app
     * launches.
     */
    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val defaultInstance by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = defaultInstance
    }
}
