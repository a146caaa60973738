/*
 * Shows the miscellaneous settings page and records a screen event once per fresh creation. Taps
 * on the auto-start switch return false, and every other key is logged before it goes to the base
 * class.
 */
package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import app.analytics.TranslatorAnalytics
import diagnostics.DebugLog
import app.fragment.PreferenceBindingFragment
import app.inject.inject
import app.ui2.DefaultViewModel
import com.lornetec.pocketquest.R

class SettingsOtherFragment : PreferenceBindingFragment<DefaultViewModel>(R.xml.preference_other) {

    private val screenTracker: TranslatorAnalytics by inject()

    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            // The fragment adds nothing for this switch; returning false reports the tap as not
            // consumed.
            getString(R.string.preference_settings_other_launch_auto_start_switch_key) ->
                false
            else -> {
                DebugLog.log("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            screenTracker.logClick("Settings Other")
        }
    }
}
