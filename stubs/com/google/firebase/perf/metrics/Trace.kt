// Stand-in for a Firebase Performance trace (the SDK is not served here): it measures the time
// between start and stop and writes it to the device log, unless performance collection is off.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log
import com.google.firebase.perf.FirebasePerformance

class Trace internal constructor(private val name: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    /**
     * This logs even without a prior start, whereas the SDK's stop ignores such a trace with a
     * warning.
     */
    fun stop() {
        if (!FirebasePerformance.getInstance().isPerformanceCollectionEnabled) return
        Log.d("FirebasePerformance", "$name ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
