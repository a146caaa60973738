/*
 * Serves as the root settings screen. Each tap is matched by its preference key, with every key
 * read from string resources at click time. The key then maps to one of three outcomes: a
 * navigation action into a sub-screen, a confirmation dialog, or a Telegram launch. Keys that
 * match no branch are written to the debug log and handed to the base class. Two injected trackers
 * share the logging: one records screen and click events, and the other logs the dialog's
 * negative-button message.
 */
package com.lornetec.pocketquest.view.fragment.settings

import androidx.appcompat.app.AlertDialog
import androidx.preference.Preference
import android.os.Bundle
import android.view.View
import app.alert.SettingsClickListener
import app.analytics.TranslatorAnalytics
import app.util3.CommonUtils
import diagnostics.DebugLog
import display.DisplayInfo
import app.fragment.PreferenceBindingFragment
import androidx.navigation.fragment.findNavController
import app.inject.inject
import geometry.SizeUtils
import app.web.ClassNameUtil
import util.AppUtils
import app.log.Logger
import app.settings.ReportViewModel
import com.lornetec.pocketquest.BuildConfig
import com.lornetec.pocketquest.R

class SettingsMainFragment : PreferenceBindingFragment<ReportViewModel>(R.xml.preference_main){


    companion object {
        const val DEFAULT_INDEX = 0
    }

    private val screenTracker: TranslatorAnalytics by inject()

    private val analyticsTracker: Logger by inject()

    /**
     * Branches are tried top to bottom and each one calls getString, so if two resources held the
     * same text the earlier branch would win. Returning true marks the tap as consumed, so the
     * Preference does no further handling of its own.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            getString(R.string.preference_settings_translate_title) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsLocaleFragment)
                true
            }
            getString(R.string.preference_settings_theme_category) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsThemeFragment)
                true
            }
            getString(R.string.preference_settings_keyboard_category) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsKeyboardFragment)
                true
            }
            getString(R.string.preference_settings_quest_category) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsQuestFragment)
                true
            }
            getString(R.string.preference_settings_privacy_screen_privacy_policy) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_privacyPolicyFragment)
                true
            }
            getString(R.string.rocket_title) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsRocketFragment)
                true
            }
            getString(R.string.preference_settings_other_title) -> {
                findNavController().navigate(R.id.action_settingsFragment_to_settingsOtherFragment)
                true
            }
            getString(R.string.preference_settings_help_screen_contact_developer) -> {
                 // Inside this with block, this refers to the AlertDialog.Builder, so the fragment
                 // has to be named explicitly as this@SettingsMainFragment when the positive
                 // listener is built.
                 with(AlertDialog.Builder(requireContext())) {
                    setTitle(R.string.preference_settings_help_screen_contact_developer)
                    setMessage(R.string.preference_settings_help_screen_contact_developer_message)
                    setPositiveButton(R.string.yes, SettingsClickListener(this@SettingsMainFragment, preference, 1))
                    // The negative button only logs a message. Debug builds pass 1 and release
                    // builds pass 2 as the last argument, so the two can be told apart in the
                    // logs.
                    setNegativeButton(R.string.preference_settings_screen_contact_developer_negative_action) { _, _ ->
                        if (BuildConfig.DEBUG) {
                            analyticsTracker.logMessage("Crash.Report", "Message", 1)
                        } else {
                            analyticsTracker.logMessage("Crash.Report", "Message", 2)
                        }
                    }

                    // With a null listener, Cancel just closes the dialog and does nothing else.
                    setNeutralButton(R.string.cancel, null)

                    // CommonUtils receives the builder itself, not a built dialog, so creating and
                    // showing the dialog is left to it.
                    CommonUtils.showDialog(this)
                }
                true
            }

            getString(R.string.preference_settings_help_screen_contact_translator) -> {
                // The display size is computed and simplified before the check below, so this work
                // runs on every tap, even when launchTelegram is not called.
                val point = SizeUtils.simplifySize(DisplayInfo.instance.compute(requireActivity()).size)
                screenTracker.logScreenView()
                // launchTelegram runs only when resolveActivity returns null for the Telegram URL.
                // Either way, the tap counts as handled.
                if (ClassNameUtil.resolveActivity(requireContext(), CommonUtils.getTelegramUrl()) == null) {
                    AppUtils.launchTelegram(
                        context = requireContext(),
                        point = point
                    )
                }
                true
            }

            getString(R.string.preference_settings_help_screen_contact_designer_items) -> {
                val point = SizeUtils.simplifySize(DisplayInfo.instance.compute(requireActivity()).size)
                screenTracker.logClick("DesignerIcons")

                if (ClassNameUtil.resolveActivity(requireContext(), "https://t.me/s/example_designer") == null) {
                    AppUtils.launchTelegram(
                        context = requireContext(),
                        point = point
                    )
                }
                true
            }

            else -> {
                DebugLog.log("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both baseHost and its action bar are nullable, so the up arrow is enabled only when a
        // host with a support action bar is attached.
        baseHost?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // A null bundle means the fragment was created fresh, so the screen event is not logged
        // again after a recreation such as a rotation.
        if (savedInstanceState == null) {
            screenTracker.logClick("Settings")
        }
    }
}
