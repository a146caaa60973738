/*
 * Copies the fragment's current consent choices into the feature switches of MapIcons.
 */
package listeners

import app.map.MapIcons
import com.lornetec.pocketquest.view.fragment.settings.PrivacyPolicyFragment

/**
 * Runs after a consent switch has stored its new value and applies the three consent flags at
 * once, as the application does at start (analytics, crash reports, performance).
 */
class AnalyticsSwitchRunnable(private val fragment: PrivacyPolicyFragment) : Runnable {
    /**
     * The flags are read when run executes, so it must run after the switch has stored its value,
     * or it applies the old one.
     */
    override fun run() {
        val consent = fragment.consentManager
        MapIcons.freehandFeatureFlag = consent.isAnalyticsEnabled
        MapIcons.mapIconFeatureFlag = consent.isCrashlyticsEnabled
        // requireContext throws if the fragment is no longer attached when this runs.
        MapIcons.applyButtonFeature(fragment.requireContext(), consent.isPerformanceEnabled)
    }
}
