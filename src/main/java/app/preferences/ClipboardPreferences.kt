/*
 * Six read-only switches, one for each part of the copied text; each is a plain Boolean read with
 * no setter here.
 */
package app.preferences

/**
 * The switches for what a rocket copy to the clipboard includes. RocketPreferences implements it,
 * through RocketSettings.
 */
interface ClipboardPreferences {
    fun isBlackDominance(): Boolean
    fun isAttackVulnerability(): Boolean
    fun isDominance(): Boolean
    fun isBlackEffective(): Boolean
    fun isEffective(): Boolean
    fun isNoEffective(): Boolean
}
