/*
 * Shows the scan-error help dialogs, each built on the themed view context and shown through
 * CommonUtils.showOverlayDialog. All of them share the scan error title, and all but the edit-text
 * dialog carry the launcher icon. Button listeners receive this instance, and most also receive
 * the caller's context, so they can reach the logger, the preferences, alertReportInteractor and
 * the lazily created AlertWindowHandler. readModeRepositoryLazy is resolved only when its value is
 * read, as ShowReadModeCoroutine does. The edit-text dialog inflates a custom layout and passes
 * its input field to the OK and dismiss listeners.
 */
package app.alert

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.log.Logger
import app.ui.XiaomiSettingsClickListener
import app.preferences.AppPreferences
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.util3.CommonUtils
import app.window.AlertWindowHandler
import com.lornetec.pocketquest.R
import com.google.android.material.textfield.TextInputEditText

/**
 * Интерактор помощи.
 *
 * @property logAnalytics Аналитика логов.
 * @property alertReportInteractor Интерактор диалогов отчета.
 * @property appPreferencesRepository Репозиторий настроек приложения.
 * @property themePreferences Менеджер тем.
 * @property readModeRepositoryLazy Ленивая ссылка на обработчик режима чтения.
 */
class ScanErrorDialogs(
    @JvmField
    val logAnalytics: Logger,
    val alertReportInteractor: AlertReportInteractor,
    @JvmField
    val appPreferencesRepository: AppPreferences,
    @JvmField
    val themePreferences: ThemePreferences,
    val readModeRepositoryLazy: Lazy<AlertWindowHandler>
) {
    /** Показывает диалог для связи с разработчиком. */
    fun showContactDeveloperDialog(context: Context) {
        val builder = AlertDialog.Builder(
            DialogFactory.createThemedViewContext(context, themePreferences)
        )
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        // The message is the contact-developer text with a question mark appended; a resource text
        // "Contact developer" becomes "Contact developer?".
        val d = context.getString(R.string.preference_settings_help_screen_contact_developer)
        builder.setMessage("$d?")
        // The yes listener gets the original caller context, not the themed one.
        builder.setPositiveButton(R.string.yes, DeveloperEmailClickListener(this, context, 0))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог при ежедневной ошибке. */
    fun showDailyErrorDialog(context: Context) {
        val builder = AlertDialog.Builder(
            DialogFactory.createThemedViewContext(context, themePreferences)
        )
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setMessage(R.string.scanning_error_dialog_message_daily)
        // The yes and no buttons both carry listeners created with kind 0; cancel has none and
        // only closes the dialog.
        builder.setPositiveButton(R.string.yes, DailyHelpClickListener(this, context, 0))
        builder.setNeutralButton(R.string.no, ScreenshotPermissionClickListener(this, context, 0))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог с возможностью редактирования текста. */
    fun showEditTextDialog(context: Context) {
        // The themed context is kept in a variable because three steps need it: inflating the
        // layout, building the dialog and creating the OK listener.
        val contextTheme = DialogFactory.createThemedViewContext(
            context, themePreferences
        )
        val service = contextTheme.getSystemService(Context.LAYOUT_INFLATER_SERVICE)
        val inflater = service as LayoutInflater
        // The view is inflated with a null parent because setView attaches it later. As a result,
        // layout params on the root of the layout file are not applied.
        val contentView = inflater.inflate(R.layout.dialog_edit_text, null)
        // The layout must contain both textInputEditText and titleTextView; otherwise the calls
        // below fail on a null view.
        val editText = contentView.findViewById<TextInputEditText>(R.id.textInputEditText)
        editText.setHint(R.string.scanning_error_dialog_message_editable)
        val titleTextView = contentView.findViewById<View>(R.id.titleTextView)
        // The layout's own title view is hidden because the title is set on the builder instead.
        titleTextView.visibility = View.GONE
        val builder = AlertDialog.Builder(contextTheme)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setView(contentView)
        // The OK listener gets the input field to read the typed text, plus both the caller's
        // context and the themed one.
        builder.setPositiveButton(
            R.string.ok,
            EditableOkClickListener(this, editText, context, contextTheme)
        )
        builder.setNegativeButton(R.string.cancel, null)
        // A dismiss listener runs on every way the dialog closes, including cancel and back, and
        // it also receives the input field.
        builder.setOnDismissListener(EditTextDismissListener(editText))
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог связи с разработчиком с кнопкой видео гайда и, на MIUI, кнопкой настроек. */
    fun showVideoGuideDialog(
        context: Context,
        callback: () -> Unit
    ) {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setMessage(R.string.preference_settings_help_screen_contact_developer_message)
        // The callback is passed only to the yes listener; no other code in this class calls it.
        builder.setPositiveButton(R.string.yes, GuideNoClickListener(this, callback))
        builder.setNeutralButton(R.string.video_guide, GuideHelpClickListener(this, context, 0))
        var isIntentAvailable = false
        // This local context shadows the parameter and is the builder's themed context. The
        // neutral listener above was created with the parameter context, before the shadowing.
        val context = builder.context
        if (Build.MANUFACTURER == "Xiaomi") {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.getString(R.string.applicationId))
            // True only on the matching manufacturer when an activity resolves the
            // permission-editor intent; in that case the negative button opens settings instead of
            // cancelling.
            isIntentAvailable = !context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
        }

        if (isIntentAvailable) {
            val d = builder.context.getString(R.string.preference_settings_title)
            builder.setNegativeButton(
                "MIUI $d",
                XiaomiSettingsClickListener(builder)
            )
        } else {
            builder.setNegativeButton(R.string.cancel, null)
        }

        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог режима чтения. */
    fun showReadModeDialog(context: Context) {
        val builder = AlertDialog.Builder(
            DialogFactory.createThemedViewContext(context, themePreferences)
        )
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setMessage(R.string.scanning_error_dialog_message_read_mode)
        // The yes listener takes no context, while the no listener gets the caller's context.
        builder.setPositiveButton(R.string.yes, BattleModeClickListener(this, 0))
        builder.setNeutralButton(R.string.no, ReadModeClickListener(this, context))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог для ракеты. */
    fun showRocketDialog(context: Context) {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setMessage(R.string.scanning_error_dialog_message_rocket)
        // The rocket and story dialogs follow the same yes, no and cancel pattern as the daily
        // dialog and differ only in their message and listener classes.
        builder.setPositiveButton(R.string.yes, RocketHelpClickListener(this, context, 0))
        builder.setNeutralButton(R.string.no, RocketDialogClickListener(this, context, 0))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает диалог для истории. */
    fun showStoryDialog(context: Context) {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.scanning_error_dialog_title)
        builder.setMessage(R.string.scanning_error_dialog_message_story)
        builder.setPositiveButton(R.string.yes, StoryHelpClickListener(this, context, 0))
        builder.setNeutralButton(R.string.no, StoryNoClickListener(this, context))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }
}
