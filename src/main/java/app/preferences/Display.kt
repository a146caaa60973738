/*
 * Exposes the quest display settings as read-only properties; timeVisibleSeekBar is an Int count
 * and the rest are Boolean switches.
 */
package app.preferences

/**
 * The daily quest settings: the experimental scanner, which monster details show, and how many
 * seconds the result stays visible. QuestPreferences implements it.
 */
interface Display {
    val isScannerExperimentalEnabled: Boolean
    val isDailyMonsterNameShown: Boolean
    val isDailyMonsterNumberShown: Boolean
    val isDailyMonsterShinyEnabled: Boolean
    val timeVisibleSeekBar: Int
}
