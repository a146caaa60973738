/*
 * Reads the stored dark theme choice, a string from the default shared preferences, and turns it
 * into either a Configuration night-mode flag or an app-wide AppCompatDelegate night mode. The
 * stored value is compared with the dark, light and default option strings from resources. Callers
 * register a listener to be told about changes and keep the returned object for unregistering.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import android.content.res.Resources
import androidx.appcompat.app.AppCompatDelegate
import androidx.preference.PreferenceManager
import app.settings.ThemeSettings
import com.lornetec.pocketquest.R

class ThemePreferences(
    context: Context,
    val resources: Resources,
) : ThemeSettings {



    private val preferencesLazy by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    fun getPreferences(): SharedPreferences = preferencesLazy

    private val darkThemeKey by lazy {
        context.getString(R.string.preference_settings_theme_dark_key)
    }
    private val darkThemeDefault by lazy {
        context.getString(R.string.preference_settings_theme_dark_theme_default)
    }

    /**
     * Only the dark and light option strings map to YES and NO. The default option and any
     * unrecognized string fall through to UI_MODE_NIGHT_UNDEFINED.
     */
    override fun getDarkThemeMode(): Int {
        val theme = getPreferences().getString(darkThemeKey,darkThemeDefault)
        return when {
            theme == resources.getString(R.string.preference_settings_theme_dark_theme_dark) -> Configuration.UI_MODE_NIGHT_YES
            theme == resources.getString(R.string.preference_settings_theme_dark_theme_light) -> Configuration.UI_MODE_NIGHT_NO
            else -> Configuration.UI_MODE_NIGHT_UNDEFINED
        }
    }

    override fun applyDarkTheme(onChangeThemeAnalytics: (String) -> Unit) {
        val defValue = resources.getString(R.string.preference_settings_theme_dark_theme_default)
        val valueLight = resources.getString(R.string.preference_settings_theme_dark_theme_light)
        val prefId = resources.getString(R.string.preference_settings_theme_dark_key)
        // The elvis fallback covers a stored null, so the comparisons below always see a non-null
        // string.
        val value = getPreferences().getString(prefId, defValue) ?: defValue
        // The default check comes first. Any value matching neither default nor light is treated
        // as dark, so an unrecognized stored string selects MODE_NIGHT_YES and reports "Dark".
        val nightMode = when {
            value == defValue -> {
                onChangeThemeAnalytics("Default")
                AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            value == valueLight -> {
                onChangeThemeAnalytics("Light")
                AppCompatDelegate.MODE_NIGHT_NO
            }
            else -> {
                onChangeThemeAnalytics("Dark")
                AppCompatDelegate.MODE_NIGHT_YES
            }
        }

        // Applies to every AppCompat activity in the process, not just the caller.
        AppCompatDelegate.setDefaultNightMode(nightMode)
    }

    override fun registerListener(callback: (Int) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener {
        val listener = ThemeListener(this, callback)
        val preferences = getPreferences()
        preferences.registerOnSharedPreferenceChangeListener(listener)
        return listener
    }

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener)
    }

}
