/*
 * Shows the translation settings page using a SettingsQuestViewModel. The daily and story switches
 * call clear on the view model with the host and return false. Other keys are logged and passed to
 * the base class, and a screen event is logged once per fresh creation.
 */
package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import app.analytics.TranslatorAnalytics
import diagnostics.DebugLog
import app.fragment.PreferenceBindingFragment
import app.inject.inject
import app.settings.SettingsQuestViewModel
import com.lornetec.pocketquest.R

class SettingsTranslateFragment : PreferenceBindingFragment<SettingsQuestViewModel>(R.xml.preference_translate) {

    private val screenTracker: TranslatorAnalytics by inject()

    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            getString(R.string.preference_settings_translate_quest_daily_switch_key),
            getString(R.string.preference_settings_translate_quest_story_switch_key) -> {
                viewModel.clear(baseHost)
                false
            }
            else -> {
                // This produces the same pref.key log line as the other settings screens, using
                // concatenation instead of a string template.
                DebugLog.log("pref.key=" + preference.key)
                super.onPreferenceTreeClick(preference)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            screenTracker.logClick("Settings Locale")
        }
    }
}
