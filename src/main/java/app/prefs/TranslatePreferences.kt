/*
 * Keeps two translation switches, daily and story, in the app's default shared preferences. Each
 * getter reports a switch as on only when the device locale passes the support check. The
 * preferences object and both key strings are read from the context on first use, through small
 * provider classes. The one-shot listener runs its callback at most once, on a change to the daily
 * key, and then unregisters itself. The caller gets the listener back so it can remove it sooner
 * through removeChangeListener.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import util.AppUtils
import app.settings.TranslateSettings
import com.lornetec.pocketquest.R
import java.util.Locale

class TranslatePreferences(context: Context) : TranslateSettings {
    /**
     * These lazy holders must stay declared above the delegated properties further down, because
     * those delegates read them while the object is being built.
     */
    @JvmField val preferencesLazy = lazy (PreferencesProvider (context))
    @JvmField val dailyKeyLazy = lazy (DailyKeyProvider (context))
    @JvmField val storyKeyLazy = lazy (StoryKeyProvider (context))

    override val isStoryTranslationEnabled: Boolean get() {
        val locale = Locale.getDefault()
        val supportsTranslation = AppUtils.isSupportedLanguage (locale)
            || AppUtils.isPortugueseBrazil (locale)
        // An unset switch falls back to the support check, so it starts on where translation is
        // supported.
        val defaultSwitch = supportsTranslation

        val enabled = preferences.getBoolean (storyKeyLazy.value, defaultSwitch)
        // A stored true still gives false on an unsupported locale, so a change of device language
        // can turn the feature off without writing anything.
        return enabled && supportsTranslation
    }

    override fun setStoryTranslationEnabled (enabled: Boolean) {
        preferences.edit {
            putBoolean (storyKeyLazy.value, enabled)
        }
    }

    override fun addOneShotChangeListener (callback: () -> Unit): SharedPreferences.OnSharedPreferenceChangeListener {
        val listener = object : SharedPreferences.OnSharedPreferenceChangeListener {
            override fun onSharedPreferenceChanged (sharedPreferences: SharedPreferences, key: String?) {
                // Only the daily key fires the callback; changes to the story key or any other key
                // are ignored.
                if (key == dailyKey) {
                    callback ()
                    preferences.unregisterOnSharedPreferenceChangeListener (this)
                }
            }
        }
        preferences.registerOnSharedPreferenceChangeListener (listener)
        return listener
    }

    override val isDailyTranslationEnabled: Boolean get() {
        val locale = Locale.getDefault()
        val supportsTranslation = AppUtils.isSupportedLanguage (locale)
            || AppUtils.isPortugueseBrazil (locale)
        val defaultSwitch = supportsTranslation

        val enabled = preferences.getBoolean (dailyKey, defaultSwitch)
        return enabled && supportsTranslation
    }

    override fun setDailyTranslationEnabled (enabled: Boolean) {
        preferences.edit {
            putBoolean (dailyKey, enabled)
        }
    }

    override fun removeChangeListener (listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener (listener)
    }

    /**
     * True only once a value has been written, so this tells an explicit choice apart from the
     * locale-based default.
     */
    override val hasDailyTranslationSetting: Boolean get () = preferences.contains(dailyKey)

    val preferences: SharedPreferences by preferencesLazy
    val dailyKey: String by dailyKeyLazy

    private class PreferencesProvider (private val context: Context) : () -> SharedPreferences {
        override fun invoke (): SharedPreferences {
            return PreferenceManager.getDefaultSharedPreferences (context)
        }
    }

    private class DailyKeyProvider (private val context: Context) : () -> String {
        override fun invoke (): String {
            return context.getString (R.string.preference_settings_translate_quest_daily_switch_key)
        }
    }

    private class StoryKeyProvider (private val context: Context) : () -> String {
        override fun invoke (): String {
            return context.getString (R.string.preference_settings_translate_quest_story_switch_key)
        }
    }
}
