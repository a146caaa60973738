/*
 * Builds and shows a chain of themed text-recognition error dialogs, each with the launcher icon,
 * the shared error title and its own numbered message. Every builder wraps context in
 * DialogFactory.createThemedViewContext with themePreferences, and every dialog is shown through
 * CommonUtils.showOverlayDialog. Button actions are delegated to listener classes that receive
 * this helper, several of them with kind 0. AlertClickListener uses this helper's context field to
 * open the guide. Only the first dialog changes its buttons at runtime, depending on whether the
 * vendor permission screen resolves.
 */
package app.alert

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.appcompat.app.AlertDialog
import app.ui.XiaomiSettingsClickListener
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.util3.CommonUtils
import com.lornetec.pocketquest.R

/** Обработчик для показа диалоговых окон, связанных с распознаванием текста. */
class AlertDialogHelper(@JvmField val context: Context, @JvmField val themePreferences: ThemePreferences) {
    /** Показывает первое окно ошибки распознавания текста; на MIUI с кнопкой настроек. */
    fun showMiuiPermissionDialog() {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.text_recognizer_error_title)
        builder.setMessage(R.string.text_recognizer_error_message_1)
        // AlertClickListener with kind 0 is the neutral guide button; it opens GuideActivity and,
        // when the vendor screen resolves, also shows a toast.
        builder.setPositiveButton(R.string.next, VideoAdClickListener(this, 0))
        builder.setNeutralButton(R.string.main_guide_button, AlertClickListener(this, 0))
        var isIntentAvailable = false
        // This local context is the builder's themed context. It shadows the constructor field for
        // the rest of the method, so the package query and the label string below use the themed
        // context.
        val context = builder.context
        if (Build.MANUFACTURER == "Xiaomi") {
            val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            intent.setClassName(
                "com.miui.securitycenter",
                "com.miui.permcenter.permissions.PermissionsEditorActivity"
            )
            intent.putExtra("extra_pkgname", context.getString(R.string.applicationId))
            // Same resolution check as in AlertClickListener: true only on the matching
            // manufacturer and only when at least one activity answers the intent.
            isIntentAvailable = !context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
        }

        if (isIntentAvailable) {
            val context = builder.context
            val d = context.getString(R.string.preference_settings_title)
            // The label is built at runtime as a fixed word followed by the settings title, so it
            // is not a single string resource. The settings listener is given the builder itself.
            builder.setNegativeButton(
                "MIUI $d",
                XiaomiSettingsClickListener(builder)
            )
        } else {
            // A null listener makes the negative button only dismiss the dialog.
            builder.setNegativeButton(R.string.cancel, null)
        }

        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает второе окно ошибки распознавания текста с кнопкой GitHub. */
    fun showGitHubDialog() {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.text_recognizer_error_title)
        builder.setMessage(R.string.text_recognizer_error_message_2)
        builder.setPositiveButton(R.string.next, TimersWebClickListener(this, 0))
        // The neutral button here is labelled back and its listener takes only this helper, with
        // no kind argument.
        builder.setNeutralButton(R.string.back, RetryClickListener(this))
        builder.setNegativeButton(R.string.text_recognizer_error_git_hub, LinkClickListener(this, 0))
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает третье окно ошибки распознавания текста. */
    fun showThirdGuideDialog() {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.text_recognizer_error_title)
        builder.setMessage(R.string.text_recognizer_error_message_3)
        builder.setPositiveButton(R.string.next, GuideFirstVideoClickListener(this, 0))
        builder.setNeutralButton(R.string.back, GuideSecondVideoClickListener(this, 0))
        // In the third and fourth dialogs, cancel has no listener, so it only closes the dialog.
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }

    /** Показывает четвёртое окно ошибки распознавания текста. */
    fun showFourthGuideDialog() {
        val builder = AlertDialog.Builder(DialogFactory.createThemedViewContext(context, themePreferences))
        builder.setIcon(R.mipmap.ic_launcher)
        builder.setTitle(R.string.text_recognizer_error_title)
        builder.setMessage(R.string.text_recognizer_error_message_4)
        // The next button of the fourth dialog uses its own listener class, not one of the guide
        // video listeners used by the back buttons.
        builder.setPositiveButton(R.string.next, TextRecognizerErrorClickListener(this, 0))
        builder.setNeutralButton(R.string.back, GuideThirdVideoClickListener(this, 0))
        builder.setNegativeButton(R.string.cancel, null)
        CommonUtils.showOverlayDialog(builder)
    }
}
