package app.settings

import app.base.BaseActivity
import com.lornetec.pocketquest.view.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope

// Suspend block that refreshes settings, storage and preferences through the service binder, if it is bound.
fun ClearThemeCoroutine(activity: BaseActivity<*, *>?): suspend CoroutineScope.() -> Unit = clear@{
  // The cast throws unless activity is a non-null SettingsActivity. A null binder returns before
  // any refresh.
  val binder = (activity as SettingsActivity).themeDelegate.binder ?: return@clear
  binder.settings.refresh()
  binder.storage.refresh()
  binder.preferences.refresh()
}
