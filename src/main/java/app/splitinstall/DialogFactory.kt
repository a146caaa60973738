/*
 * Wraps a context in the app theme. When the dark theme setting defines a night mode, it also
 * overrides the configuration's night bits, so resources resolve in that mode whatever the system
 * uses.
 */
package app.splitinstall

import android.content.Context
import android.content.res.Configuration
import android.view.ContextThemeWrapper
import app.settings.ThemeSettings
import com.lornetec.pocketquest.R

/**
 * Builds the app-themed context that dialogs, overlays and ad views are inflated in. The night
 * mode comes from the dark theme setting; an undefined mode keeps the system's.
 */
object DialogFactory {

    @JvmStatic
    fun createThemedContext(context: Context, themePreferences: ThemeSettings): Context {
        // The wrapper is new and its resources have not been read yet, which
        // applyOverrideConfiguration requires.
        val themed = ContextThemeWrapper(context, R.style.AppTheme)
        val nightMode = themePreferences.getDarkThemeMode()
        // The setting is compared against the UI_MODE_NIGHT_* values. An undefined value leaves
        // the wrapper on the system configuration.
        if (nightMode != Configuration.UI_MODE_NIGHT_UNDEFINED) {
            // Works on a copy, so the base context's configuration is never changed.
            val configuration = Configuration(context.resources.configuration)
            // Clears only the night bits and keeps the UI mode type. Example: 0x11 (TYPE_NORMAL,
            // NIGHT_NO) and 0x20 (NIGHT_YES) give 0x20 | (0x11 & ~0x30) = 0x21.
            configuration.uiMode = nightMode or (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK.inv())
            themed.applyOverrideConfiguration(configuration)
        }
        return themed
    }

    // The same themed context under the names its callers use.
    @JvmStatic fun create(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    /**
     * Each alias returns the same kind of wrapped Context and builds a new one on every call.
     */
    @JvmStatic fun createThemedViewContext(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    @JvmStatic fun themedContext(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    @JvmStatic fun createDialogContext(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    @JvmStatic fun createBuilder(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    @JvmStatic fun createAlertBuilder(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
    @JvmStatic fun resolveTheme(context: Context, themePreferences: ThemeSettings) = createThemedContext(context, themePreferences)
}
