/*
 * Watches theme preferences. On each change it applies the dark theme setting, logs it through
 * analytics, and emits a one-shot changed event. Clear delegates the service refresh to
 * ClearThemeCoroutine.
 */
package app.settings

import app.analytics.TranslatorAnalytics
import app.animation.launchFrom
import app.base.BaseActivity
import app.ui2.BaseViewModel
import app.event.LiveEvent
import app.prefs.ThemePreferences

class ThemeChangeViewModel(
  private val preferences: ThemePreferences,
  private val clickAnalytics: TranslatorAnalytics
) : BaseViewModel() {

  /**
   * The listener reference is kept for unregistering in onCleared. The logger is passed to
   * applyDarkTheme as the theme-change callback.
   */
  private val preferenceListener = preferences.registerListener {
    preferences.applyDarkTheme(clickAnalytics::logChangeTheme)
    changedState.postValue(true)
  }

  private val changedState = LiveEvent<Boolean>()

  override fun onCleared() {
    preferences.unregisterListener(preferenceListener)
    super.onCleared()
  }

  val analytics: TranslatorAnalytics get() = clickAnalytics

  /** True each time the dark theme setting changes. */
  val changed: LiveEvent<Boolean> get() = changedState

  /** Refreshes the running overlay service's data after a theme change. */
  fun clear(activity: BaseActivity<*, *>?) {
    launchFrom(block = ClearThemeCoroutine(activity))
  }
}
