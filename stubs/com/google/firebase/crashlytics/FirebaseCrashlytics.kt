// Stand-in for Firebase Crashlytics (the SDK is not served here): log lines, non-fatal errors and
// custom keys go to the device log instead of a crash server.
package com.google.firebase.crashlytics

import android.util.Log

class FirebaseCrashlytics private constructor() {
    fun log(message: String) {
        Log.d(TAG, message)
    }

    fun recordException(throwable: Throwable) {
        Log.w(TAG, "non-fatal", throwable)
    }

    fun setCustomKey(key: String, value: String) {
        Log.d(TAG, "$key=$value")
    }

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        Log.d(TAG, "collection enabled=$enabled")
    }

    companion object {
        private const val TAG = "FirebaseCrashlytics"
        private val defaultInstance by lazy { FirebaseCrashlytics() }

        @JvmStatic
        fun getInstance(): FirebaseCrashlytics = defaultInstance
    }
}
