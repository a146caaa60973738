/*
 * Holds what is needed to report a scan error and shows the report dialog. showReportDialog picks
 * the dialog context and the show method from isOverlay, and picks the message from the analytics
 * setting. Its button listeners receive this interactor and the caller's context, so they can
 * reach its scope, preferences and logger. PushLogsCoroutine and ScanErrorDialogs read these
 * fields directly, which is why they are public.
 */
package app.alert

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.lornetec.pocketquest.R
import app.log.Logger
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.util3.CommonUtils
import kotlinx.coroutines.CoroutineScope
import overlay.TextOverlayController

/**
 * Интерактор диалогов отчета.
 *
 * @property scope Область корутин.
 * @property successViewHandlerManager Менеджер обработки успеха.
 * @property appPreferencesRepository Хранилище настроек приложения.
 * @property analyticsPreferences Хранилище настроек аналитики.
 * @property themePreferences Менеджер тем.
 * @property logAnalytics Аналитика логов.
 */
class AlertReportInteractor(
    @JvmField
    val scope: CoroutineScope,
    val successViewHandlerManager: TextOverlayController,
    val appPreferencesRepository: AppPreferences,
    @JvmField
    val analyticsPreferences: AnalyticsPreferences,
    val themePreferences: ThemePreferences,
    val logAnalytics: Logger
) {
    /** Показывает диалог отчета об ошибке. */
    fun showReportDialog(context: Context, isOverlay: Boolean) {
        // When isOverlay is true, the caller's context is used as it is; otherwise it is wrapped
        // in the themed view context.
        val builder = AlertDialog.Builder(
            if (isOverlay) context else DialogFactory.createThemedViewContext(context, themePreferences)
        )
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        // The analytics flag is read once, when the dialog is built. Changing the setting later
        // does not change the message of a dialog that is already open.
        builder.setMessage(if (analyticsPreferences.isAnalyticsEnabled) {
            R.string.scanning_error_dialog_message
        } else {
            R.string.scanning_error_dialog_message_require_analytics
        })
        // The email and neutral listeners both get this interactor and the unwrapped caller
        // context, not the builder's context.
        builder.setPositiveButton(R.string.email, SettingsClickListener(this, context, 0))
        builder.setNeutralButton(R.string.scanning_error_dialog_negative, SyncClickListener(this, context))
        builder.setNegativeButton(R.string.cancel, null)
        // isOverlay true goes to CommonUtils.showDialog and false to showOverlayDialog. This pairs
        // with the context choice above, so change both together.
        if (isOverlay) {
            CommonUtils.showDialog(builder)
        } else {
            CommonUtils.showOverlayDialog(builder)
        }
    }
}
