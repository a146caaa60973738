/*
 * Handles one dialog button click in one of two ways, chosen by kind. For kind 0, target is cast
 * to AlertDialogHelper and the guide screen is opened. For any other kind, target is cast to
 * MainActivity and a fixed text is put on the clipboard. The cast happens only inside the matching
 * branch, so a target of the wrong type for its kind throws ClassCastException when the button is
 * clicked, not when the listener is built.
 */
package app.alert

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.GuideActivity
import com.lornetec.pocketquest.view.activity.MainActivity

/**
 * Обработчик кликов диалоговых окон.
 *
 * Для [AlertDialogHelper] открывает гайд, для [MainActivity] копирует IBAN в буфер обмена.
 */
class AlertClickListener(val target: Any, val kind: Int) : DialogInterface.OnClickListener {
    /**
     * The dialog di and the button index i are not used; only kind decides what happens.
     */
    override fun onClick(di: DialogInterface, i: Int) {
        when (kind) {
            0 -> (target as AlertDialogHelper).apply {
                var isIntentAvailable = false
                val context = this.context
                // The lookup runs only when Build.MANUFACTURER equals this exact string; on any
                // other device isIntentAvailable stays false and no toast appears.
                if (Build.MANUFACTURER == "Xiaomi") {
                    val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
                    intent.setClassName(
                        "com.miui.securitycenter",
                        "com.miui.permcenter.permissions.PermissionsEditorActivity"
                    )
                    intent.putExtra("extra_pkgname", context.getString(R.string.applicationId))
                    // queryIntentActivities with MATCH_DEFAULT_ONLY returns an empty list when
                    // nothing installed answers the intent, so the flag is true only if the vendor
                    // permission-editor screen can be resolved.
                    isIntentAvailable = !context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()
                }

                if (isIntentAvailable) {
                    // The toast is only a hint shown on top; the guide launch below runs whether
                    // or not the toast was shown.
                    Toast.makeText(context, R.string.alert_permission_miui_overlay, Toast.LENGTH_LONG).show()
                }
                // GuideActivityArgs(0) is converted to a Bundle and merged into the intent extras,
                // so GuideActivity gets argument 0 from its extras.
                context.startActivity(Intent(context, GuideActivity::class.java).putExtras(GuideActivityArgs(0).toBundle()))
            }

            else -> (target as MainActivity).apply {
                val manager =
                    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // runCatching swallows any exception thrown by setPrimaryClip, so a failed copy
                // ends the click without any message.
                runCatching {
                    manager.setPrimaryClip(ClipData.newPlainText(
                        getString(R.string.war_copy_iban),
                        "UA8430000100000047330992708"))
                }
            }
        }
    }
}
