// Stand-in for the Firebase Analytics Kotlin accessor (the SDK is not served here).
package com.google.firebase.analytics.ktx

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

private val instance by lazy { FirebaseAnalytics() }

/**
 * This works with no FirebaseApp initialized, whereas the SDK's accessor requires one.
 */
val Firebase.analytics: FirebaseAnalytics
    get() = instance
