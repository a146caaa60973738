/*
 * Opens the guide screen, first checking on Xiaomi devices whether the MIUI app-permission editor
 * resolves and, if it does, showing a long toast about the overlay permission. The MIUI intent is
 * only queried and never started. The guide opens in every case, with GuideActivityArgs(3) as its
 * extras.
 */
package app.alert2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.args.GuideActivityArgs
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.GuideActivity

/**
 * ガイド画面を開くユーティリティ。
 */
class GuideLauncher {
    /**
     * Xiaomi 端末で MIUI の権限設定画面が存在する場合は案内のトーストを出し、ガイド画面を開く。
     */
    fun openGuide(context: Context) {
        if (Build.MANUFACTURER == "Xiaomi") {
            val miuiAppPermIntent = Intent("miui.intent.action.APP_PERM_EDITOR")
                .setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                .putExtra("extra_pkgname", context.getString(R.string.applicationId))
            val miuiActivities = context.packageManager.queryIntentActivities(
                miuiAppPermIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            // An empty result means the editor is absent, so no toast is shown, but the guide
            // still opens below.
            if (miuiActivities.isNotEmpty()) {
                Toast.makeText(
                    context,
                    R.string.alert_permission_miui_overlay,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        context.startActivity(Intent(context, GuideActivity::class.java).putExtras(GuideActivityArgs(3).toBundle()))
    }
}
