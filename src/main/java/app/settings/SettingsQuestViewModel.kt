/*
 * Launches a coroutine that refreshes the bound service's settings and storage. It does nothing
 * when the settings activity has no binder.
 */
package app.settings

import android.annotation.SuppressLint
import app.animation.launchFrom
import app.base.BaseActivity
import app.ui2.BaseViewModel
import com.lornetec.pocketquest.view.activity.SettingsActivity

class SettingsQuestViewModel() :
  BaseViewModel() {

  @SuppressLint("CheckResult")
  fun clear(activity: BaseActivity<*, *>?) {
    launchFrom {
      val binder = (activity as SettingsActivity).themeDelegate.binder ?: return@launchFrom
      binder.settings.refresh()
      binder.storage.refresh()
    }
  }
}
