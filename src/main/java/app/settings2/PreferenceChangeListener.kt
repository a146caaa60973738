/*
 * Narrows preference changes down to one key and forwards that key's current value.
 */
package app.settings2

import android.content.SharedPreferences

/**
 * Passes the dragging flag of AppSettings to the listener each time it changes.
 */
class PreferenceChangeListener(
    private val listener: (Boolean) -> Unit,
    private val settings: AppSettings
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Every other key is ignored, including a null key. The value is read through settings,
        // not from the sharedPreferences argument.
        if (key == "MOTION_EVENT_MOVE") {
            listener(settings.isMotionEventMove())
        }
    }
}
