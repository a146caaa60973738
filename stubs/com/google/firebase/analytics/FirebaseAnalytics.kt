// Stand-in for Firebase Analytics (the SDK is not served here): events go to the device log
// instead of a server, while collection is enabled (the default).
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    @Volatile
    private var collectionEnabled = true

    fun setAnalyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    fun logEvent(name: String, params: Bundle?) {
        if (!collectionEnabled) return
        Log.d("FirebaseAnalytics", "$name ${params?.keySet()?.associateWith { params.get(it) }}")
    }
}
