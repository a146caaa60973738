/*
 * Declares the story and daily translation switches with their setters, whether a daily setting
 * exists, and listener handling.
 */
package app.settings

import android.content.SharedPreferences

/**
 * The daily and story translation switches and a listener for the daily one.
 * TranslatePreferences implements it.
 */
interface TranslateSettings {
    val isStoryTranslationEnabled: Boolean
    fun setStoryTranslationEnabled(enabled: Boolean)
    /**
     * The returned listener is the object that removeChangeListener takes, to remove it again.
     */
    fun addOneShotChangeListener(callback: () -> Unit): SharedPreferences.OnSharedPreferenceChangeListener
    val isDailyTranslationEnabled: Boolean
    fun setDailyTranslationEnabled(enabled: Boolean)
    fun removeChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    val hasDailyTranslationSetting: Boolean
}
