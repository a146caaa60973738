/*
 * Exposes quest display settings stored in the default shared preferences. They are an
 * experimental scanner switch, three switches for the daily monster's name, number and shiny
 * state, and an int for the time-visible seek bar. Each setting pairs a key and a default value,
 * both resolved lazily from app resources on first access. The class only reads these values and
 * never writes them.
 */
package app.prefs

import android.content.Context
import androidx.preference.PreferenceManager
import com.lornetec.pocketquest.R
import app.preferences.Display

class QuestPreferences(
    context: Context
) : Display {

    /**
     * The preference file is opened on first use of any setting, not when the object is created.
     */
    private val preferences by lazy {
        PreferenceManager.getDefaultSharedPreferences(context)
    }

    private val scannerExperimentalKey by lazy {
        context.getString(R.string.preference_settings_quest_daily_scanner_experimental_switch_key)
    }

    private val scannerExperimentalDefault by lazy {
        context.resources.getBoolean(R.bool.preference_settings_quest_scanner_experimental_switch)
    }

    /**
     * Nothing is cached, so a newly stored value shows up on the next read of this getter.
     */
    override val isScannerExperimentalEnabled: Boolean
        get() = preferences
            .getBoolean(scannerExperimentalKey, scannerExperimentalDefault)

    private val dailyMonsterNameKey by lazy {
        context.getString(R.string.preference_settings_quest_daily_monster_name_switch_key)
    }

    private val dailyMonsterNameDefault by lazy {
        context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_name_switch)
    }

    override val isDailyMonsterNameShown: Boolean
        get() = preferences.getBoolean(dailyMonsterNameKey, dailyMonsterNameDefault)

    private val dailyMonsterNumberKey by lazy {
        context.getString(R.string.preference_settings_quest_daily_monster_number_switch_key)
    }

    private val dailyMonsterNumberDefault by lazy {
        context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_number_switch)
    }

    override val isDailyMonsterNumberShown: Boolean
        get() = preferences.getBoolean(dailyMonsterNumberKey, dailyMonsterNumberDefault)

    private val dailyMonsterShinyKey by lazy {
        context.getString(R.string.preference_settings_quest_daily_monster_shiny_switch_key)
    }

    private val dailyMonsterShinyDefault by lazy {
        context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_shiny_switch)
    }

    override val isDailyMonsterShinyEnabled: Boolean
        get() = preferences.getBoolean(dailyMonsterShinyKey, dailyMonsterShinyDefault)

    private val timeVisibleSeekBarKey by lazy {
        context.getString(R.string.preference_settings_quest_daily_scanner_time_visible_seek_bar_key)
    }

    private val timeVisibleSeekBarDefault by lazy {
        context.resources.getInteger(R.integer.preference_settings_quest_time_visible_seek_bar)
    }

    /**
     * The stored int is returned as is, with no clamp to a range. getInt throws ClassCastException
     * if the key holds a non-int value.
     */
    override val timeVisibleSeekBar: Int
        get() = preferences.getInt(timeVisibleSeekBarKey, timeVisibleSeekBarDefault)

}
