/*
 * Publishes two keyword preferences as LiveData and reposts each one when the file store reports a
 * change.
 */
package app.settings

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import app.analytics.TranslatorAnalytics
import app.ui2.BaseViewModel
import app.preferences.FileStore

class SettingsPreferencesViewModel(
  private val clickAnalytics: TranslatorAnalytics,
  private val preferences: FileStore
) : BaseViewModel() {

  /**
   * The listeners are kept as fields so that onCleared removes exactly the instances that were
   * registered.
   */
  private val firstListener: SharedPreferences.OnSharedPreferenceChangeListener = preferences.addPurchaseListener { firstValue.postValue(preferences.keyword0) }
  private val secondListener: SharedPreferences.OnSharedPreferenceChangeListener = preferences.addPurchaseListener { secondValue.postValue(preferences.keyword1) }
  val firstValue = MutableLiveData<String>()
  val secondValue = MutableLiveData<String>()

  /**
   * Seeds both values at construction, so observers receive the current keywords before any change
   * happens.
   */
  init {
    firstValue.postValue(preferences.keyword0)
    secondValue.postValue(preferences.keyword1)
  }

  /**
   * Unregistering here stops the store from posting to a cleared view model.
   */
  override fun onCleared() {
    preferences.removeKeyboardListener(firstListener)
    preferences.removeKeyboardListener(secondListener)
    super.onCleared()
  }

  val analytics: TranslatorAnalytics get() = clickAnalytics
}
