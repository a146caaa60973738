package app.settings

import app.analytics.TranslatorAnalytics
import app.ui2.BaseViewModel
import app.event.LiveEvent
import app.preferences.ThemePreferences

class ThemeChangeViewModel(
  private val preferences: ThemePreferences,
  private val clickAnalytics: TranslatorAnalytics
) : BaseViewModel() {

  /**
   * The listener is declared before changedState, so it must not fire during construction.
   */
  private val preferenceListener = preferences.registerThemeListener {
    // The theme name is logged before the change event is emitted.
    preferences.provideThemeName(clickAnalytics::logChangeTheme)
    changedState.k(true)
  }

  private val changedState = LiveEvent<Boolean>()

  override fun onCleared() {
    preferences.unregisterThemeListener(preferenceListener)
    super.onCleared()
  }
}
