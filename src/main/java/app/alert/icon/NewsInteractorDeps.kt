package app.alert.icon

import app.preferences.Ads
import app.preferences.AppPreferences
import app.preferences.ThemePreferences
import kotlinx.coroutines.CoroutineScope

/**
 * Holds what the news dialog needs and is passed whole to BackClickListener.
 */
class NewsInteractorDeps(
    val scope: CoroutineScope,
    val newsPreferences: Ads,


    val appPreferences: AppPreferences,
    val themePreferencesRepository: ThemePreferences,
)
