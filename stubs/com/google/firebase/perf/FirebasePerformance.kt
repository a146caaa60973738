// Stand-in for Firebase Performance (the SDK is not served here): traces are timed on the device
// and written to its log, while collection is enabled (the default).
package com.google.firebase.perf

import com.google.firebase.perf.metrics.Trace

class FirebasePerformance private constructor() {
    /**
     * The setting is held in memory only, whereas the SDK persists it across app launches.
     */
    @Volatile
    var isPerformanceCollectionEnabled: Boolean = true

    fun newTrace(traceName: String): Trace = Trace(traceName)

    companion object {
        private val defaultInstance by lazy { FirebasePerformance() }

        @JvmStatic
        fun getInstance(): FirebasePerformance = defaultInstance
    }
}
