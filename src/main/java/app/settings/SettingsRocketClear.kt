/*
 * Launches a ClearRocketCoroutine for a possibly null activity from the settings view model.
 */
package app.settings

import app.animation.launchFrom
import app.base.BaseActivity

/** Refreshes the running overlay service's rockets after a rocket setting changes. */
fun SettingsRocketViewModel.clear(activity: BaseActivity<*, *>?) {
    launchFrom(block = ClearRocketCoroutine(activity))
}
