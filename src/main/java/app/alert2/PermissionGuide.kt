/*
 * Opens permission-related screens, and also works as a ValueBinder that writes a value under a
 * fixed key. The constructor used decides the role: the two Any fields hold either the two
 * preference objects or a ValueTarget and its key. openGuide and openAccessibilitySettings run the
 * same MIUI check, showing a toast when the MIUI permission editor resolves, and then start their
 * screen. bind casts the fields back and writes through the target.
 */
package app.alert2

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.widget.Toast
import app.args.GuideActivityArgs
import app.binding.BoundValue
import app.binding.ValueBinder
import app.binding.ValueTarget
import app.settings.AdViewListener
import app.prefs.ThemePreferences
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.AccessibilityActivity
import com.lornetec.pocketquest.view.activity.GuideActivity

/**
 * 権限ガイド画面やアクセシビリティ画面への遷移を処理するクラス。
 * キーと書き込み先を受け取るコンストラクタでは、値を書き込む [ValueBinder] として働く。
 */
class PermissionGuide : ValueBinder {
    /**
     * Holds the first constructor argument, either an AdViewListener or a ValueTarget; bind needs
     * the latter.
     */
    val primaryDependency: Any
    /**
     * Holds either a ThemePreferences or the key String that bind writes under.
     */
    val secondaryDependency: Any

    constructor(
        battleModePreferences: AdViewListener,
        themePreferences: ThemePreferences
    ) {
        primaryDependency = battleModePreferences
        secondaryDependency = themePreferences
    }

    /**
     * Only instances built with this constructor can use bind; with the other constructor, the
     * casts in bind throw ClassCastException.
     */
    constructor(target: ValueTarget, key: String) {
        primaryDependency = target
        secondaryDependency = key
    }

    /**
     * Xiaomi 端末で MIUI の権限設定画面が存在する場合は案内のトーストを出し、ガイド画面を開く。
     */
    fun openGuide(context: Context) {
        // MIUI の権限設定画面を受け付ける Activity があるかどうかを確認する
        if (Build.MANUFACTURER == "Xiaomi") {
            val miuiAppPermIntent = Intent(MIUI_APP_PERMISSIONS_ACTION)
                .setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                .putExtra("extra_pkgname", context.getString(R.string.applicationId))
            // MATCH_DEFAULT_ONLY limits the query to activities that accept the default category,
            // and an empty list means no toast.
            val miuiActivities = context.packageManager.queryIntentActivities(
                miuiAppPermIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            if (miuiActivities.isNotEmpty()) {
                Toast.makeText(
                    context,
                    R.string.alert_permission_miui_overlay,
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        // The guide starts whether or not the toast was shown, with GuideActivityArgs(1) as its
        // extras.
        context.startActivity(Intent(context, GuideActivity::class.java).putExtras(GuideActivityArgs(1).toBundle()))
    }

    /**
     * Xiaomi 端末で MIUI の権限設定画面が存在する場合は案内のトーストを出し、アクセシビリティ画面を開く。
     */
    fun openAccessibilitySettings(context: Context) {
        // MIUI の権限設定画面を受け付ける Activity があるかどうかを確認する
        if (Build.MANUFACTURER == "Xiaomi") {
            val miuiAppPermIntent = Intent(MIUI_APP_PERMISSIONS_ACTION)
                .setClassName(
                    "com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity"
                )
                .putExtra("extra_pkgname", context.getString(R.string.applicationId))
            val miuiActivities = context.packageManager.queryIntentActivities(
                miuiAppPermIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )

            if (miuiActivities.isNotEmpty()) {
                Toast.makeText(
                    context,
                    R.string.alert_permission_miui_overlay,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        // Unlike openGuide, this starts AccessibilityActivity with no extras.
        context.startActivity(Intent(context, AccessibilityActivity::class.java))
    }

    companion object {
        /**
         * MIUI のアプリ権限設定画面を開くためのカスタムAction。
         */
        private const val MIUI_APP_PERMISSIONS_ACTION = "miui.intent.action.APP_PERM_EDITOR"
    }

    /**
     * 保持しているキーで値を書き込み先に書き込み、書き込み先を返す。
     */
    override fun bind(value: BoundValue): ValueTarget {
        (primaryDependency as ValueTarget).put(secondaryDependency as String, value)
        // The return value is the same target that just received the value.
        return primaryDependency as ValueTarget
    }
}
