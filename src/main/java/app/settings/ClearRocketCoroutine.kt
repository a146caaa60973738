package app.settings

import app.base.BaseActivity
import com.lornetec.pocketquest.view.activity.SettingsActivity
import kotlinx.coroutines.CoroutineScope

// Suspend block that refreshes the preferences through the service binder, if it is bound.
fun ClearRocketCoroutine(activity: BaseActivity<*, *>?): suspend CoroutineScope.() -> Unit =
  clear@{
    // The cast throws unless activity is a non-null SettingsActivity. Only preferences are
    // refreshed.
    val binder = (activity as SettingsActivity).themeDelegate.binder ?: return@clear
    binder.preferences.refresh()
  }
