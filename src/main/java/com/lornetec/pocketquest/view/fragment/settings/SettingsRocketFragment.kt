/*
 * Shows the rocket settings page and sorts its switch keys into three outcomes. Five keys call the
 * imported clear extension on the view model with the host and return false. Six clipboard keys
 * return false with no extra work. Any other key is logged and handed to the base class. A screen
 * event is logged only when the fragment is created fresh, not when it is restored.
 */
package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import app.analytics.TranslatorAnalytics
import diagnostics.DebugLog
import app.fragment.PreferenceBindingFragment
import app.inject.inject
import app.settings.SettingsRocketViewModel
import app.settings.clear
import com.lornetec.pocketquest.R

class SettingsRocketFragment : PreferenceBindingFragment<SettingsRocketViewModel>(R.xml.preference_rocket) {


    private val screenTracker: TranslatorAnalytics by inject()

    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            // clear comes from the app.settings import as an extension, so removing that import
            // breaks this branch. baseHost is nullable and is passed on unchanged.
            getString(R.string.preference_settings_rocket_monster_catch_switch_key),
            getString(R.string.preference_settings_rocket_monster_name_switch_key),
            getString(R.string.preference_settings_rocket_monster_number_switch_key),
            getString(R.string.preference_settings_rocket_monster_shiny_switch_key),
            getString(R.string.preference_settings_rocket_common_relevant_visible_switch_key) -> {
                viewModel.clear(baseHost)
                false
            }
            // These keys are listed explicitly so that the six of them skip the debug log and the
            // base-class call that the else branch would make.
            getString(R.string.preference_settings_rocket_clipboard_monster_effective_switch_key),
            getString(R.string.preference_settings_rocket_clipboard_monster_no_effective_switch_key),
            getString(R.string.preference_settings_rocket_clipboard_monster_black_effective_switch_key),
            getString(R.string.preference_settings_rocket_clipboard_attack_vulnerability_switch_key),
            getString(R.string.preference_settings_rocket_clipboard_attack_dominance_switch_key),
            getString(R.string.preference_settings_rocket_clipboard_attack_black_dominance_switch_key) -> {
                false
            }
            else -> {
                DebugLog.log("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            screenTracker.logClick("Settings Rocket")
        }
    }


}
