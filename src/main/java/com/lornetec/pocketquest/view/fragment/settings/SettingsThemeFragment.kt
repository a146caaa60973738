/*
 * Shows the theme settings page. The dark-mode key calls clear on the view model and leaves the
 * tap unconsumed. The theme-change entry opens the purchase activity with changeTheme set. A
 * ThemeChangedObserver watches the view model's changed data for as long as the view lives.
 */
package com.lornetec.pocketquest.view.fragment.settings

import android.os.Bundle
import android.view.View
import androidx.preference.Preference
import app.args.PurchaseActivityArgs
import diagnostics.DebugLog
import app.fragment.PreferenceBindingFragment
import androidx.navigation.fragment.findNavController
import listener.ThemeChangedObserver
import app.settings.ThemeChangeViewModel
import com.lornetec.pocketquest.R

class SettingsThemeFragment : PreferenceBindingFragment<ThemeChangeViewModel>(R.xml.preference_theme) {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onPreferenceTreeClick(preference: Preference): Boolean =
        when (preference.key) {
            getString(R.string.preference_settings_theme_dark_key) -> {
                viewModel.clear(baseHost)
                false
            }
            getString(R.string.purchase_content_icon_main_change_theme_message) -> {
                // PurchaseActivityArgs turns the flag into a Bundle for the destination. No
                // NavOptions are given, and returning true stops further handling.
                findNavController()?.navigate(R.id.purchaseActivity, PurchaseActivityArgs(changeTheme = true).toBundle(), null)
                true
            }
            else -> {
                DebugLog.log("pref.key=${preference.key}")
                super.onPreferenceTreeClick(preference)
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.analytics.logClick("Settings Theme")
        }
        // This observer is registered on every view creation, unlike the logging above. Because it
        // is tied to viewLifecycleOwner, it is dropped when the view is destroyed, so observers do
        // not pile up across recreations.
        viewModel.changed.observe(viewLifecycleOwner, ThemeChangedObserver(this))
    }

}
