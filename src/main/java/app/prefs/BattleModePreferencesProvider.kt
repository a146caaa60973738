/*
 * Returns the private SharedPreferences named BattleMode; Android keeps one instance per name in a
 * process, so repeated calls share one object.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Opens the "BattleMode" file that BattleModePreferences keeps its state in, for code that has
 * no BattleModePreferences at hand.
 */
object BattleModePreferencesProvider {
    fun getPreferences(context: Context): SharedPreferences =
        context.getSharedPreferences("BattleMode", Context.MODE_PRIVATE)
}
