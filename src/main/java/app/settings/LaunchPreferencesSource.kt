/*
 * A read-only view of whether the app starts automatically.
 */
package app.settings

/**
 * The auto-start switch. LaunchPreferences implements it.
 */
interface LaunchPreferencesSource {
    val isAutoStartEnabled: Boolean
}
