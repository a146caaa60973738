/*
 * Keeps one shared SettingsValue marker for all readers.
 */
package common

/**
 * Holds the one shared settings marker that each SettingsSource reads before its value.
 */
object SettingsRegistry {
    /**
     * Built once when the object loads; every access returns this same instance.
     */
    @JvmField
    val defaultValue: SettingsValue = object : SettingsValue {}
}
