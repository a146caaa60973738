/*
 * Answers quest display and filter questions by reading boolean switches from the app's default
 * shared preferences, falling back to resource-defined defaults when a switch has never been
 * stored. Keys and defaults are resolved from string and boolean resources on first use and then
 * cached, as is the SharedPreferences handle. Only the paid filter can be written here. Callers
 * who want to react to changes register a listener, keep the returned object, and pass it back to
 * unregisterListener.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import preferences.SyncStore
import com.lornetec.pocketquest.R

class QuestPreferences2(
    context: Context,
) : SyncStore {

    /**
     * Resolved once on first access and reused by every getter, setter and listener call, so all
     * of them work on the same SharedPreferences instance.
     */
    private val preferencesLazy by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    fun getPreferences(): SharedPreferences = preferencesLazy

    private val storyStageKey by lazy { context.getString(R.string.preference_settings_quest_story_stage_filter_switch_key) }
    private val storyStageDefault by lazy { context.resources.getBoolean(R.bool.preference_settings_quest_story_stage_filter_switch) }

    private val paidFilterKey by lazy { context.getString(R.string.preference_settings_quest_story_paid_filter_switch_key) }
    private val storyPaidFilterDefault by lazy { context.resources.getBoolean(R.bool.preference_settings_quest_story_paid_filter_switch) }

    private val storyMonsterNameKey by lazy { context.getString(R.string.preference_settings_quest_story_monster_name_switch_key) }
    private val dailyMonsterNameDefault by lazy { context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_name_switch) }
    private val storyMonsterNumberKey by lazy { context.getString(R.string.preference_settings_quest_story_monster_number_switch_key) }
    private val dailyMonsterNumberDefault by lazy { context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_number_switch) }
    private val storyMonsterShinyKey by lazy { context.getString(R.string.preference_settings_quest_story_monster_shiny_switch_key) }
    private val dailyMonsterShinyDefault by lazy { context.resources.getBoolean(R.bool.preference_settings_quest_daily_monster_shiny_switch) }


    override fun isStoryMonsterNumberEnabled(): Boolean = getPreferences()
        .getBoolean(storyMonsterNumberKey, dailyMonsterNumberDefault)

    override fun isStoryMonsterShinyEnabled(): Boolean = getPreferences()
        .getBoolean(storyMonsterShinyKey, dailyMonsterShinyDefault)

    override fun isStoryMonsterNameEnabled(): Boolean = getPreferences()
        .getBoolean(storyMonsterNameKey, dailyMonsterNameDefault)

    override fun isStoryStageFilterEnabled(): Boolean = getPreferences()
        .getBoolean(storyStageKey, storyStageDefault)

    override fun isStoryPaidFilterEnabled(): Boolean = getPreferences()
        .getBoolean(getStoryPaidFilterKey(), storyPaidFilterDefault)

    /**
     * apply() updates the in-memory value at once and writes to disk in the background, so a read
     * right after this call already sees the new value, and registered change listeners are
     * notified.
     */
    override fun setStoryPaidFilterEnabled(enabled: Boolean) {
        val prefs = getPreferences()
        with(prefs.edit()) {
            putBoolean(getStoryPaidFilterKey(), enabled)
            apply()
        }
    }

    /**
     * The caller must keep the returned listener: Android's SharedPreferences does not hold a
     * strong reference to registered listeners, and the same object is needed for
     * unregisterListener.
     */
    override fun registerListener(callback: (Boolean) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener {
        val listener = EmptyCallbacks(this, callback)
        val preferences = getPreferences()
        preferences.registerOnSharedPreferenceChangeListener(listener)
        return listener
    }

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        getPreferences().unregisterOnSharedPreferenceChangeListener(listener)
    }

    /**
     * The paid filter reader and writer both go through this method, so they always use one key.
     */
    fun getStoryPaidFilterKey(): String = paidFilterKey

}
