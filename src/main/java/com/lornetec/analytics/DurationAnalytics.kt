/*
 * Tracks how long the owning lifecycle lived and reports that on ON_DESTROY. It also forwards
 * retention-day values. Each event goes both to Firebase Analytics and to the injected Logger.
 */
package com.lornetec.analytics

import app.analytics.AnalyticsLogger
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import app.log.Logger
import java.util.concurrent.TimeUnit

class DurationAnalytics(val logAnalytics: Logger) : LifecycleObserver {

    /**
     * Set at construction, so the measured span starts when this object is created, not when it is
     * registered as an observer.
     */
    private var startTime = System.currentTimeMillis()

    private val firebaseAnalytics: FirebaseAnalytics by lazy { Firebase.analytics }

    fun logUserRetentionDays(daysRetention: String?) {
        if (daysRetention == null) return
        AnalyticsLogger.logEvent(
            "user_retention_days",
            daysRetention,
            firebaseAnalytics,
            "Duration"
        )
        logAnalytics.logMessage(
            tag = "Duration.user_retention_days",
            msg = daysRetention
        )
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun logEndServiceDuration() {
        val duration = System.currentTimeMillis() - startTime
        // Skips negative spans and anything above 1,200,000,000 ms, the Int value of the bound
        // expression.
        if (duration !in 0..20 * 60 * 1000 * 1000) return
        val inMinutes = TimeUnit.MILLISECONDS.toMinutes(duration)
        // toMinutes truncates, so 119,999 ms gives 1 and is dropped, while 150,000 ms gives 2 and
        // is logged.
        if (inMinutes <= 1) return
        firebaseAnalytics.logEvent(
            "Duration",
            Bundle().apply {
                putLong("Service_M", inMinutes)
            }
        )
        logAnalytics.logMessage(
            tag = "Duration.Service_M",
            msg = inMinutes.toString()
        )
    }
}
