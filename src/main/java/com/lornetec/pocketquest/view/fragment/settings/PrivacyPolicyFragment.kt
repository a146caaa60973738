/*
 * Runs the privacy preferences screen. It logs a screen-open event to two analytics sinks on first
 * creation. A click on the policy entry logs a second event and opens the policy page. The three
 * tracking switches let the base class handle the click, then post AnalyticsSwitchRunnable on the
 * activity's coordinator layout. The ads entry resets the UMP consent state and asks for a new
 * consent update. Any other key is logged and passed to the base class.
 */
package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.preference.Preference
import app.analytics.AnalyticsLogger
import consent.ConsentFailureListener
import consent.ConsentInfoListener
import app.di5.Qualifiers
import app.fragment.PreferenceBindingFragment
import app.ui2.DefaultViewModel
import app.web.ClassNameUtil
import com.lornetec.pocketquest.R
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import extensions.showFragmentSnackbarDefault
import app.log.Logger
import listeners.AnalyticsSwitchRunnable
import app.inject.inject
import preferences.AnalyticsPreferences
import app.analytics.TranslatorAnalytics
import tracking.EventTracker

class PrivacyPolicyFragment : PreferenceBindingFragment<DefaultViewModel>(R.xml.preference_privacy_policy) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    /**
     * This Lazy is resolved only when .value is first read, in the open event or a policy click.
     */
    private val analyticsLazy: Lazy<TranslatorAnalytics> = inject()
    /**
     * Resolved through the local-data qualifier, so the binding registered under that qualifier is
     * used.
     */
    val consentManager: AnalyticsPreferences by inject(Qualifiers.localDataQualifier)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation, so a restore such as a rotation does not log a second
        // open event.
        if (savedInstanceState == null) {
            val analytics = analyticsLazy.value
            AnalyticsLogger.logEvent("Screen", "Open Privacy Policy", analytics.eventParams, "Click")
            EventTracker.track(analytics.tracker, "Click.Screen", "Open Privacy Policy")
        }
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        // Keys are compared with resource strings in order, and the first equal branch wins. A
        // null key matches none and goes to else.
        return when (preference.key) {
            getString(R.string.preference_privacy_policy_screen) -> {
                val analytics = analyticsLazy.value
                AnalyticsLogger.logEvent("Screen", "Read Privacy Policy", analytics.eventParams, "Click")
                EventTracker.track(analytics.tracker, "Click.Screen", "Read Privacy Policy")
                ClassNameUtil.openUrl(requireContext(), "https://app-policy.example/privacy.html")
                true
            }
            getString(R.string.preference_analytics_switch_key) -> {
                // super runs first so the switch is handled before the runnable is queued. The
                // Boolean that post returns, true if queued, becomes the click result.
                super.onPreferenceTreeClick(preference)
                // The activity must contain a CoordinatorLayout with this id; if it does not,
                // calling post on the null result throws.
                requireActivity().findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
                    .post(AnalyticsSwitchRunnable(this))
            }
            getString(R.string.preference_performance_switch_key) -> {
                super.onPreferenceTreeClick(preference)
                requireActivity().findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
                    .post(AnalyticsSwitchRunnable(this))
            }
            getString(R.string.preference_crashlytics_switch_key) -> {
                super.onPreferenceTreeClick(preference)
                requireActivity().findViewById<CoordinatorLayout>(R.id.coordinatorLayout)
                    .post(AnalyticsSwitchRunnable(this))
            }
            getString(R.string.preference_ads_screen) -> {
                val res = resources
                val consentService = UserMessagingPlatform.getConsentInformation(requireActivity())
                // Clears the stored consent state, so the update below starts from a fresh state.
                consentService.reset()
                val activity = requireActivity()
                // The same lambda serves both the not-needed case and the failure listener, so the
                // user sees one snackbar message in both cases.
                val onConsentNotNeeded = {
                    showFragmentSnackbarDefault(res.getString(R.string.preference_ads_screen_not_need))
                }
                // The request finishes later through the listeners, so the click is reported as
                // handled right away.
                consentService.requestConsentInfoUpdate(
                    activity, ConsentRequestParameters.Builder().build(),
                    ConsentInfoListener(consentService, activity, onConsentNotNeeded),
                    ConsentFailureListener(onConsentNotNeeded)
                )
                true
            }
            else -> {
                Logger.debug("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }
    }
}
