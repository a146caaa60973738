/*
 * Declares the battle mode flag, a once-a-day suppression check and mark, and listener
 * registration on SharedPreferences.
 */
package app.settings

import android.content.SharedPreferences

/**
 * The battle mode state: whether it is on, whether its ad is skipped today, and a listener for
 * changes. BattleModePreferences implements it.
 */
interface AdViewListener {
    val isBattleModeActive: Boolean
    fun setBattleModeActive(active: Boolean)
    fun isBattleModeSuppressed(): Boolean
    fun markSeenToday()
    fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
}
