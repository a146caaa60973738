/*
 * Exposes the rocket screen's switches as booleans read from the app's default shared preferences:
 * monster display options, catch and relevance visibility, and the clipboard effectiveness and
 * attack options. Each value is looked up by a key from string resources, and a default from
 * boolean resources is used whenever the switch has not been stored yet. The clipboard and attack
 * switches have public readX methods, and the RocketSettings overrides for them simply forward to
 * those methods, so both paths return the same value. Nothing here writes preferences; every call
 * reads the current stored value.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager
import app.settings.RocketSettings
import com.lornetec.pocketquest.R

class RocketPreferences(
    context: Context,
) : RocketSettings {

    /**
     * Cached after the first call, so repeated reads reuse one SharedPreferences handle. The
     * context is captured by this lambda and stays referenced by the instance.
     */
    private val preferencesLazy by lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    fun getPreferences(): SharedPreferences = preferencesLazy

    /**
     * Unlike the lazy keys and defaults below, this is taken from the context eagerly in the
     * constructor. The lazy properties then read their strings and booleans from it on first use.
     */
    private val resources = context.resources
    /**
     * Public, unlike the other keys, so other code can read the key string for this switch.
     */
    val relevantVisibleKey by lazy { resources.getString(R.string.preference_settings_rocket_common_relevant_visible_switch_key)}
    private val relevantVisibleDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_common_relevant_visible_switch) }
    private val monsterCatchKey by lazy { resources.getString(R.string.preference_settings_rocket_monster_catch_switch_key)}
    private val monsterCatchDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_monster_catch_switch) }
    private val monsterNameKey by lazy { resources.getString(R.string.preference_settings_rocket_monster_name_switch_key) }
    private val monsterNameDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_monster_name_switch) }
    private val monsterNumberKey by lazy { resources.getString(R.string.preference_settings_rocket_monster_number_switch_key) }
    private val monsterNumberDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_monster_number_switch) }
    private val monsterShinyKey by lazy { resources.getString(R.string.preference_settings_rocket_monster_shiny_switch_key) }
    private val monsterShinyDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_monster_shiny_switch) }

    private val clipboardEffectiveKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_monster_effective_switch_key) }
    private val clipboardEffectiveDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_monster_effective_switch) }
    private val clipboardNoEffectiveKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_monster_no_effective_switch_key) }
    private val clipboardNoEffectiveDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_monster_no_effective_switch) }
    private val clipboardBlackEffectiveKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_monster_black_effective_switch_key) }
    private val clipboardBlackEffectiveDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_monster_black_effective_switch) }

    private val attackVulnerabilityKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_attack_vulnerability_switch_key) }
    private val attackVulnerabilityDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_attack_vulnerability_switch) }
    private val attackDominanceKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_attack_dominance_switch_key) }
    private val noDominanceDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_attack_no_dominance_switch) }
    private val blackDominanceKey by lazy { resources.getString(R.string.preference_settings_rocket_clipboard_attack_black_dominance_switch_key) }
    private val blackDominanceDefault by lazy { resources.getBoolean(R.bool.preference_settings_rocket_clipboard_attack_black_dominance_switch) }



    /**
     * Each getter reads from SharedPreferences on every call, so a value changed in settings is
     * seen on the next call without rebuilding this object. If the key was never written, the
     * resource default is returned.
     */
    override fun isMonsterNumberEnabled(): Boolean = getPreferences()
        .getBoolean(monsterNumberKey, monsterNumberDefault)

    override fun isMonsterShinyEnabled(): Boolean = getPreferences()
        .getBoolean(monsterShinyKey, monsterShinyDefault)

    override fun isRelevantVisible(): Boolean = getPreferences()
        .getBoolean(relevantVisibleKey, relevantVisibleDefault)

    override fun isMonsterNameEnabled(): Boolean = getPreferences()
        .getBoolean(monsterNameKey, monsterNameDefault)

    override fun isMonsterCatchEnabled(): Boolean = getPreferences()
        .getBoolean(monsterCatchKey, monsterCatchDefault)

    fun readBlackDominance() = getPreferences()
        .getBoolean(blackDominanceKey, blackDominanceDefault)

    fun readDominance() = getPreferences()
        .getBoolean(attackDominanceKey, noDominanceDefault)

    fun readAttackVulnerability() = getPreferences()
        .getBoolean(attackVulnerabilityKey, attackVulnerabilityDefault)

    fun readBlackEffective() = getPreferences()
        .getBoolean(clipboardBlackEffectiveKey, clipboardBlackEffectiveDefault)

    fun readEffective() = getPreferences()
        .getBoolean(clipboardEffectiveKey, clipboardEffectiveDefault)

    fun readNoEffective() = getPreferences()
        .getBoolean(clipboardNoEffectiveKey, clipboardNoEffectiveDefault)

    /**
     * These overrides only forward to the readX methods above, so changing a key or default there
     * changes both the public reader and the RocketSettings result.
     */
    override fun isBlackDominance() = readBlackDominance()
    override fun isAttackVulnerability() = readAttackVulnerability()
    override fun isDominance() = readDominance()
    override fun isBlackEffective() = readBlackEffective()

    override fun isEffective() = readEffective()
    override fun isNoEffective() = readNoEffective()

}
