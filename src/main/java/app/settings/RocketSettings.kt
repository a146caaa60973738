/*
 * Read-only switches for which monster details the rockets show, plus the clipboard preferences it
 * inherits.
 */
package app.settings

import app.preferences.ClipboardPreferences

/**
 * The rocket settings: which monster details show, and the clipboard switches.
 * RocketPreferences implements it.
 */
interface RocketSettings : ClipboardPreferences {
    fun isMonsterNumberEnabled(): Boolean
    fun isMonsterShinyEnabled(): Boolean
    fun isRelevantVisible(): Boolean
    fun isMonsterNameEnabled(): Boolean
    fun isMonsterCatchEnabled(): Boolean
}
