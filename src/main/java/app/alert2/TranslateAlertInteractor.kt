/*
 * Offers daily and story translation once, while no daily translation setting exists yet. For a
 * supported locale or Brazilian Portuguese, it shows a dialog whose buttons turn both settings on
 * or off, and accepting also launches TranslateAlertCoroutine in the lazily created scope. Any
 * other locale turns both settings off without a dialog.
 */
package app.alert2

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import app.prefs.TranslatePreferences
import app.repository.ListingRepository
import app.repository.ProfileRepository
import app.util3.CommonUtils
import util.AppUtils
import com.lornetec.pocketquest.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * 翻訳設定の案内ダイアログを制御するクラス。
 */
class TranslateAlertInteractor(
    val scope: Lazy<CoroutineScope>,
    val downloadTask: Lazy<ListingRepository>,
    val applyTask: Lazy<ProfileRepository>,
    val translatePreferences: TranslatePreferences
) {
    /**
     * ロケールが条件を満たす場合は翻訳設定のダイアログを表示し、満たさない場合は翻訳設定を無効にする。
     */
    @Suppress("DEPRECATION")
    fun showTranslateAlert(activity: Activity) {
        // Once a daily translation setting exists, nothing is shown or written.
        if (translatePreferences.hasDailyTranslationSetting) return

        val userLocale = Locale.getDefault()
        if (AppUtils.isSupportedLanguage(userLocale) || AppUtils.isPortugueseBrazil(userLocale)) {
            AlertDialog.Builder(activity).apply {
                setTitle(R.string.preference_settings_translate_daily_switch)
                setMessage(R.string.main_alert_translate_message)
                setPositiveButton(R.string.preference_settings_translate_daily_quest_switch_summary_on) { _, _ ->
                    // Accepting turns on both translate settings, so the alert is not shown again.
                    translatePreferences.setDailyTranslationEnabled(true)
                    translatePreferences.setStoryTranslationEnabled(true)
                    // The scope is taken from its Lazy here, and only when the user accepts.
                    scope.value.launch {
                        TranslateAlertCoroutine(this@TranslateAlertInteractor).run()
                    }
                }
                setNegativeButton(R.string.preference_settings_translate_daily_quest_switch_summary_off) { _, _ ->
                    translatePreferences.setDailyTranslationEnabled(false)
                    translatePreferences.setStoryTranslationEnabled(false)
                }
                // Dismissing the dialog without pressing a button runs neither listener, so no
                // setting is written in that case.
                CommonUtils.showDialog(this)
            }
        } else {
            translatePreferences.setDailyTranslationEnabled(false)
            translatePreferences.setStoryTranslationEnabled(false)
        }
    }
}
