/*
 * Declares reading and applying the dark theme mode, plus listener registration.
 */
package app.settings

import android.content.SharedPreferences

/**
 * The dark theme setting and a listener for it. ThemePreferences implements it.
 */
interface ThemeSettings {
    fun getDarkThemeMode(): Int
    fun applyDarkTheme(onChangeThemeAnalytics: (String) -> Unit)
    /**
     * Returns the listener it registered, which is the object that unregisterListener takes back.
     */
    fun registerListener(callback: (Int) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
