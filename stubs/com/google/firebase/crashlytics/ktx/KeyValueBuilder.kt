// Stand-in for the Firebase Crashlytics custom-keys builder (the SDK is not served here).
package com.google.firebase.crashlytics.ktx

import com.google.firebase.crashlytics.FirebaseCrashlytics

class KeyValueBuilder(private val crashlytics: FirebaseCrashlytics) {
    /**
     * This builder takes only String values, whereas the SDK's builder also has Boolean and number
     * overloads.
     */
    fun key(key: String, value: String) = crashlytics.setCustomKey(key, value)
}
