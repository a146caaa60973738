package preferences

import android.content.SharedPreferences

/**
 * The story settings: which monster details show, the stage and paid filters, and a listener for
 * the paid filter. QuestPreferences2 implements it.
 */
interface SyncStore {
    fun isStoryMonsterNumberEnabled(): Boolean
    fun isStoryMonsterShinyEnabled(): Boolean
    fun isStoryMonsterNameEnabled(): Boolean
    fun isStoryStageFilterEnabled(): Boolean
    fun isStoryPaidFilterEnabled(): Boolean
    fun setStoryPaidFilterEnabled(enabled: Boolean)
    fun registerListener(callback: (Boolean) -> Unit): SharedPreferences.OnSharedPreferenceChangeListener
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
