package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.alert.icon.BackClickListener
import app.alert.icon.ProblemsSettingsClickListener
import app.analytics.AnalyticsLogger
import app.fragment.PreferenceBindingFragment
import app.settings.SettingsPreferencesViewModel
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import app.log.Logger
import listeners.Keyword0Observer
import listeners.Keyword1Observer
import listeners.KeywordSummaryProvider
import tracking.EventTracker

/**
 * Runs the keyboard settings screen. The two keyword text fields and two switches return false
 * without calling the base class. The enabling entry opens a dialog built around the keyboard
 * service name. When the view is created, a screen event is logged on first creation only. The two
 * keyword preferences are bound to view-model LiveData and share one listener object for binding
 * their edit fields.
 */
class SettingsKeyboardFragment : PreferenceBindingFragment<SettingsPreferencesViewModel>(R.xml.preference_keyboard) {

    companion object {
        const val DEFAULT_FLAG: Int = 0
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        return when (preference.key) {
            // These four keys return false without calling super, so the base class does nothing
            // more for them.
            getString(R.string.preference_settings_keyboard_keyword0_key),
            getString(R.string.preference_settings_keyboard_keyword1_key),
            getString(R.string.preference_settings_keyboard_replace_all_switch_key),
            getString(R.string.preference_settings_keyboard_auto_hide_switch_key) -> false
            getString(R.string.preference_settings_keyboard_enabling) -> {
                val serviceName = getString(R.string.keyboard_service_name)
                // The service name fills the placeholder in the message pattern resource.
                val message = getString(R.string.keyboard_disable_message_pattern,
                    serviceName)
                // run returns its last expression, the Builder returned by setNegativeButton, so
                // dialog is an AlertDialog.Builder rather than a shown dialog.
                val dialog = AlertDialog.Builder(preference.context).run {
                    setIcon(R.drawable.ic_ui_keyboard)
                    setTitle(R.string.keyboard_title)
                    setMessage(message)
                    setPositiveButton(R.string.enable, ProblemsSettingsClickListener(preference, 2))
                    setNeutralButton(R.string.video_guide, BackClickListener(this@SettingsKeyboardFragment, 2))
                    // A null listener means Cancel only dismisses the dialog.
                    setNegativeButton(R.string.cancel, null)
                }
                CommonUtils.showDialog(dialog)
                // The dialog is shown, but the click still reports false.
                false
            }
            else -> {
                Logger.debug("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This runs only on first creation, so a recreated view after rotation does not log the
        // screen again.
        if (savedInstanceState == null) {
            val analytics = viewModel.analytics
            AnalyticsLogger.logEvent("Screen", "Settings Keyboard", analytics.eventParams, "Click")
            EventTracker.track(analytics.tracker, "Click.Screen", "Settings Keyboard")
        }

        val keyword0Key = getString(R.string.preference_settings_keyboard_keyword0_key)
        val keyword1Key = getString(R.string.preference_settings_keyboard_keyword1_key)
        // findPreference returns null when a key is missing from the XML, and the observers
        // receive that nullable value.
        val keyword0Preference = findPreference<EditTextPreference>(keyword0Key)
        val keyword1Preference = findPreference<EditTextPreference>(keyword1Key)
        viewModel.firstValue.observe(viewLifecycleOwner, Keyword0Observer(keyword0Preference, this))
        viewModel.secondValue.observe(viewLifecycleOwner, Keyword1Observer(keyword1Preference, this))

        // One shared object handles both keyword fields, so a change to it affects both.
        val summaryProvider = KeywordSummaryProvider
        keyword0Preference?.setOnBindEditTextListener(summaryProvider)
        keyword1Preference?.setOnBindEditTextListener(summaryProvider)
    }

}
