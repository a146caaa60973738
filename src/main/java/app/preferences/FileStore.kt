/*
 * Keyboard settings as properties, of which only isReplaceAllEnabled is writable here; isSeenToday
 * is read-only and markSeenToday is its writer. Both add methods return the listener object, which
 * removeKeyboardListener takes back, and their callback may be null.
 */
package app.preferences

import android.content.SharedPreferences

/**
 * The keyboard settings: auto hide, replace all, the two keywords, the day the keyboard ad was
 * last seen, and listeners for them. KeyboardPreferences implements it.
 */
interface FileStore {
    val isAutoHideEnabled: Boolean
    var isReplaceAllEnabled: Boolean
    val keyword0: String
    val keyword1: String
    val isSeenToday: Boolean
    fun markSeenToday()
    fun addKeyboardListener(onChanged: ((String) -> Unit)?): SharedPreferences.OnSharedPreferenceChangeListener
    fun removeKeyboardListener(listener: SharedPreferences.OnSharedPreferenceChangeListener)
    fun addPurchaseListener(onChanged: ((String) -> Unit)?): SharedPreferences.OnSharedPreferenceChangeListener
}
