// Stand-in for a Firebase Performance trace (the SDK is not served here): it measures the time
// between start and stop and writes it to the device log.
package com.google.firebase.perf.metrics

import android.os.SystemClock
import android.util.Log

class Trace internal constructor(private val name: String) {
    private var startedAt = 0L

    fun start() {
        startedAt = SystemClock.elapsedRealtime()
    }

    fun stop() {
        Log.d("FirebasePerformance", "$name ${SystemClock.elapsedRealtime() - startedAt} ms")
    }
}
