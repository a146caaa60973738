/*
 * Compares each changed key with the dark theme key string from resources and, on a match, calls
 * back with getDarkThemeMode; other keys and a null key are ignored.
 */
package app.prefs

import android.content.SharedPreferences
import com.lornetec.pocketquest.R

/**
 * Passes the dark theme mode of ThemePreferences to the callback each time its key changes.
 */
class ThemeListener(
    private val themePreferences: ThemePreferences,
    private val callback: (Int) -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == themePreferences.resources.getString(R.string.preference_settings_theme_dark_key)) {
            callback(themePreferences.getDarkThemeMode())
        }
    }
}
