/*
 * Keeps a battle-mode flag and a last-seen day number in a private preference file named
 * "BattleMode". It combines that day with the purchase repository to decide whether battle mode is
 * suppressed. markSeenToday stores the current day, so isBattleModeSuppressed returns true for the
 * rest of that day. Callers can register change listeners on the same file.
 */
package app.prefs

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings.AdViewListener
import preferences.PurchaseRepository
import java.util.concurrent.TimeUnit

@Suppress("KDocMissingDocumentation", "PrivateConstructorForNoncompliantSingleton")
class BattleModePreferences(
    context: Context,
    private val purchasePreferencesRepository: PurchaseRepository,
) : AdViewListener {

    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences("BattleMode", MODE_PRIVATE)
    }

    override val isBattleModeActive: Boolean
        get() {
            // The contains check changes nothing, because a missing key and a stored false both
            // read as false.
            return when (preferences.contains("BATTLE_MODE_ACTIVE")) {
                true -> preferences.getBoolean("BATTLE_MODE_ACTIVE", false)
                false -> false
            }
        }

    override fun setBattleModeActive(active: Boolean) {
        preferences.edit { putBoolean("BATTLE_MODE_ACTIVE", active) }
    }

    override fun isBattleModeSuppressed(): Boolean {
        return when (purchasePreferencesRepository.isAdsPurchased()) {
            true -> true
            false -> {
                // Days count from the epoch in UTC, so "today" turns over at UTC midnight rather
                // than local midnight. If no day was ever stored, the default 0 matches only on
                // the epoch day.
                val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
                today == preferences.getLong("LAST_SEEN_DAY", 0L)
            }
        }
    }

    override fun markSeenToday() {
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        // commit = true writes the day to disk before returning instead of in the background.
        preferences.edit(commit = true) { putLong("LAST_SEEN_DAY", today) }
    }

    override fun registerListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.registerOnSharedPreferenceChangeListener(listener)
    }

    override fun unregisterListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener)
    }
}
