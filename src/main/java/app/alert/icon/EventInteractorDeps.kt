/*
 * Holds the scope and preference stores that eventIconShowCoroutine reads to gate its dialog and
 * drive its countdown.
 */
package app.alert.icon

import app.settings.Ads
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlinx.coroutines.CoroutineScope

class EventInteractorDeps(
    val scope: CoroutineScope,
    val newsPreferences: Ads,


    val appPreferences: AppPreferences,
    val themePreferencesRepository: ThemePreferences,
)
