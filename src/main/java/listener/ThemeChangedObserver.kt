/*
 * Turns a theme-change signal into a request on the settings activity.
 */
package listener

import androidx.lifecycle.Observer
import com.lornetec.pocketquest.view.activity.SettingsActivity
import com.lornetec.pocketquest.view.fragment.settings.SettingsThemeFragment

/**
 * Once the theme has changed, the settings screen leaves through a fresh MainActivity (back and
 * home), so the screens behind it are rebuilt with the new theme.
 */
class ThemeChangedObserver(private val fragment: SettingsThemeFragment) : Observer<Boolean> {
    /**
     * A false value is ignored, so this observer only ever sets the flag and never clears it.
     */
    override fun onChanged(value: Boolean) {
        // The safe cast skips the request when the host is not a SettingsActivity.
        if (value) (fragment.baseHost as? SettingsActivity)?.changeThemeRequested = true
    }
}
