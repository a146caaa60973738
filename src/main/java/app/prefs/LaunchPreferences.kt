/*
 * Reports whether auto-start at launch is enabled, reading the default shared preferences lazily
 * with a key and default taken from resources.
 */
package app.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import app.settings.LaunchPreferencesSource
import com.lornetec.pocketquest.R

internal class LaunchPreferences(context: Context) : LaunchPreferencesSource {

    private val preferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    private val resources = context.resources
    private val autoStartKey = lazy {
        context.getString(R.string.preference_settings_other_launch_auto_start_switch_key)
    }
    private val autoStartDefault = lazy {
        resources.getBoolean(R.bool.preference_settings_other_launch_auto_start_switch)
    }

    /**
     * A stored value always wins, and the resource boolean is used only when the key has never
     * been written.
     */
    override val isAutoStartEnabled: Boolean
        get() = preferencesLazy.value.getBoolean(
            autoStartKey.value,
            autoStartDefault.value
        )
}
