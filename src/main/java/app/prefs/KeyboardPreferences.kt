/*
 * Reads keyboard settings from the app's default shared preferences and keeps a per-day marker in
 * a separate private "Keyboard" file. Each preference key and default value comes from app
 * resources and is loaded lazily, on first use. Boolean switches fall back to their resource
 * defaults, and keywords fall back to resource strings. The daily seen check compares whole days
 * since the epoch and is skipped whenever the purchase repository reports ad access. Both
 * add-listener methods register on the default preferences and return the listener, which the
 * caller must keep and later pass to removeKeyboardListener.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import androidx.preference.PreferenceManager
import app.preferences.FileStore
import preferences.PurchaseRepository
import com.lornetec.pocketquest.R
import java.util.concurrent.TimeUnit

internal class KeyboardPreferences(
    context: Context,
    private val purchasePreferencesRepository: PurchaseRepository
) : FileStore {

    private val defaultPreferencesLazy = lazy { PreferenceManager.getDefaultSharedPreferences(context) }
    /**
     * In this class, the only value written to this file is LAST_SEEN_DAY, so it stays apart from
     * the user-facing settings.
     */
    private val keyboardPreferencesLazy = lazy { context.getSharedPreferences("Keyboard", Context.MODE_PRIVATE) }
    /**
     * Each key and default is resolved from resources once, on first access, and then reused by
     * every getter and listener.
     */
    private val autoHideKey = lazy {
        context.getString(R.string.preference_settings_keyboard_auto_hide_switch_key)
    }
    private val autoHideDefault = lazy {
        context.resources.getBoolean(R.bool.preference_settings_keyboard_auto_hide_switch)
    }
    private val replaceAllKey = lazy {
        context.getString(R.string.preference_settings_keyboard_replace_all_switch_key)
    }
    private val replaceAllDefault = lazy {
        context.resources.getBoolean(R.bool.preference_settings_keyboard_replace_all_switch)
    }
    private val keyword0Key = lazy {
        context.getString(R.string.preference_settings_keyboard_keyword0_key)
    }
    private val keyword0Value = lazy {
        context.resources.getString(R.string.preference_settings_keyboard_keyword_0_value)
    }
    private val keyword1Key = lazy {
        context.getString(R.string.preference_settings_keyboard_keyword1_key)
    }
    private val keyword1Value = lazy {
        context.resources.getString(R.string.preference_settings_keyboard_keyword_1_value)
    }

    override val isAutoHideEnabled: Boolean
        get() = getDefaultPreferences().getBoolean(
            autoHideKey.value,
            autoHideDefault.value
        )

    override var isReplaceAllEnabled: Boolean
        get() = getDefaultPreferences().getBoolean(
            replaceAllKey.value,
            replaceAllDefault.value
        )
        set(value) {
            // edit without commit applies asynchronously, so the new value is visible in memory at
            // once while the disk write finishes in the background.
            getDefaultPreferences().edit {
                putBoolean(replaceAllKey.value, value)
            }
        }

    // An empty stored keyword falls back to the default one.
    override val keyword0: String
        get() = getDefaultPreferences().getString(keyword0Key.value, null)
            ?.takeIf { it.isNotEmpty() } ?: keyword0Value.value

    /**
     * Uses the same fallback as keyword0: a missing key or an empty string returns the resource
     * default.
     */
    override val keyword1: String
        get() = getDefaultPreferences().getString(keyword1Key.value, null)
            ?.takeIf { it.isNotEmpty() } ?: keyword1Value.value

    // Users with ad access always count as having seen it today.
    override val isSeenToday: Boolean
        get() {
            // Day numbers are whole days since the epoch, truncated, so 90,000,000 ms is day 1.
            // The stored default of 0 means a day that was never marked matches only on day 0.
            return purchasePreferencesRepository.hasAdsAccess ||
                TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis()) ==
                keyboardPreferencesLazy.value.getLong("LAST_SEEN_DAY", 0L)
        }

    override fun markSeenToday() {
        val today = TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis())
        // commit = true writes synchronously, so the day is on disk before this method returns.
        keyboardPreferencesLazy.value.edit(commit = true) {
            putLong("LAST_SEEN_DAY", today)
        }
    }

    /**
     * Only the auto-hide and replace-all keys are forwarded. The null check skips the callback
     * Android sends with a null key when the preferences are cleared.
     */
    override fun addKeyboardListener(
        onChanged: ((String) -> Unit)?
    ): android.content.SharedPreferences.OnSharedPreferenceChangeListener {
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null && (key == autoHideKey.value || key == replaceAllKey.value)) {
                onChanged?.invoke(key)
            }
        }
        // Android keeps these listeners only weakly, so the returned object must stay referenced
        // or it may stop firing.
        getDefaultPreferences().registerOnSharedPreferenceChangeListener(listener)
        return listener
    }

    /**
     * This also unregisters listeners returned by addPurchaseListener, since both register on the
     * same default preferences.
     */
    override fun removeKeyboardListener(listener: android.content.SharedPreferences.OnSharedPreferenceChangeListener) {
        getDefaultPreferences().unregisterOnSharedPreferenceChangeListener(listener)
    }

    override fun addPurchaseListener(
        onChanged: ((String) -> Unit)?
    ): android.content.SharedPreferences.OnSharedPreferenceChangeListener {
        // Forwards only changes to the two keyword keys. It ignores every other key.
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
            if (key != null && (key == keyword0Key.value || key == keyword1Key.value)) {
                onChanged?.invoke(key)
            }
        }
        getDefaultPreferences().registerOnSharedPreferenceChangeListener(listener)
        return listener
    }

    /**
     * The first call creates the default preferences instance. Every getter and listener method in
     * this class goes through it.
     */
    fun getDefaultPreferences(): SharedPreferences = defaultPreferencesLazy.value
}
