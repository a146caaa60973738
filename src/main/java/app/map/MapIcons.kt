/*
 * Holds three volatile flags, each mirrored into one Firebase SDK: the first two push their value
 * to the SDK on every assignment through their setters, while the third changes only through
 * applyButtonFeature, which sets it and Firebase Performance together.
 */
package app.map

import android.content.Context
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.google.firebase.perf.FirebasePerformance

/**
 * The consent switches, which the Application's late init sets from the stored consent flags and
 * the privacy screen sets again when one changes; each turns its SDK's collection on or off.
 */
object MapIcons {
    /** Analytics events. */
    @Volatile
    var freehandFeatureFlag: Boolean = false
        set(value) {
            field = value
            // The SDK call follows every assignment, including one that repeats the current value.
            Firebase.analytics.setAnalyticsCollectionEnabled(value)
        }

    /** Crash reports. */
    @Volatile
    var mapIconFeatureFlag: Boolean = false
        set(value) {
            field = value
            FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(value)
        }

    /** Performance traces. */
    @Volatile
    var buttonFeatureFlag: Boolean = false
        private set

    fun applyButtonFeature(context: Context, enabled: Boolean) {
        buttonFeatureFlag = enabled
        FirebasePerformance.getInstance().isPerformanceCollectionEnabled = enabled
    }
}
