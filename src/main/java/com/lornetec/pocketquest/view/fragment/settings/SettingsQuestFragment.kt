/*
 * Shows the quest settings page and splits taps on its switches and seek bar into two groups by
 * preference key. The first group returns false and does nothing else. The second group also calls
 * viewModel.clear with the host before returning false. Unlisted keys are logged and passed to the
 * base class, and a screen event is logged once per fresh creation.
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

class SettingsQuestFragment : PreferenceBindingFragment<SettingsQuestViewModel>(R.xml.preference_quest) {

    private val screenTracker: TranslatorAnalytics by inject()

    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            getString(R.string.preference_settings_quest_daily_scanner_time_visible_seek_bar_key),
            getString(R.string.preference_settings_quest_story_stage_filter_switch_key),
            getString(R.string.preference_settings_quest_daily_scanner_experimental_switch_key) -> false

            // Six switches share this branch, three for story entries and three for daily entries.
            // Adding a key to this list makes its tap call clear as well.
            getString(R.string.preference_settings_quest_story_monster_shiny_switch_key),
            getString(R.string.preference_settings_quest_story_monster_name_switch_key),
            getString(R.string.preference_settings_quest_story_monster_number_switch_key),
            getString(R.string.preference_settings_quest_daily_monster_shiny_switch_key),
            getString(R.string.preference_settings_quest_daily_monster_name_switch_key),
            getString(R.string.preference_settings_quest_daily_monster_number_switch_key) -> {
                viewModel.clear(baseHost)
                false
            }
            else -> {
                DebugLog.log("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is skipped on recreation, when a saved bundle is present.
        if (savedInstanceState == null) {
            screenTracker.logClick("Settings Quest")
        }
    }

}
