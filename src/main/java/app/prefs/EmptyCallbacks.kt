/*
 * Filters preference changes by key: only a change to the story paid filter key calls back, with
 * the value read again from QuestPreferences2 rather than from the SharedPreferences passed in.
 */
package app.prefs

import android.content.SharedPreferences

/**
 * Passes the story paid filter of QuestPreferences2 to the callback each time its key changes.
 */
class EmptyCallbacks(
    private val questPreferences: QuestPreferences2,
    private val callback: (Boolean) -> Unit
) : SharedPreferences.OnSharedPreferenceChangeListener {

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        if (key == questPreferences.getStoryPaidFilterKey()) {
            callback(questPreferences.isStoryPaidFilterEnabled())
        }
    }
}
