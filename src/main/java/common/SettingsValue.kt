package common

/**
 * The type of the shared settings marker in SettingsRegistry.
 */
interface SettingsValue
