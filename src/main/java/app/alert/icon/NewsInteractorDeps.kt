/*
 * Holds the scope and preference stores passed to newsIconShowCoroutine for its retention,
 * seen-news and theme lookups.
 */
package app.alert.icon

import app.settings.Ads
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import kotlinx.coroutines.CoroutineScope

class NewsInteractorDeps(
    val scope: CoroutineScope,
    val newsPreferences: Ads,


    val appPreferences: AppPreferences,
    val themePreferencesRepository: ThemePreferences,
)
