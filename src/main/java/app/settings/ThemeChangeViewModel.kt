package app.settings

import app.analytics.TranslatorAnalytics
import app.ui2.BaseViewModel
import app.event.LiveEvent
import app.prefs.ThemePreferences

class ThemeChangeViewModel(
  private val preferences: ThemePreferences,
  private val clickAnalytics: TranslatorAnalytics
) : BaseViewModel() {

  /**
   * The listener is declared before changedState, so it must not fire during construction.
   */
  private val preferenceListener = preferences.registerListener {
    // The theme name is logged before the change event is emitted.
    preferences.applyDarkTheme(clickAnalytics::logChangeTheme)
    changedState.k(true)
  }

  private val changedState = LiveEvent<Boolean>()

  override fun onCleared() {
    preferences.unregisterListener(preferenceListener)
    super.onCleared()
  }
}
