/*
 * Shows a one-time news dialog about new icons, with the same themed-builder and device-dependent
 * neutral button as the event offer but without a countdown. Eligibility is checked first.
 * Inflation happens on the caller's dispatcher, and the dialog is built and shown on the main
 * thread. The negative button hands deps to BackClickListener.
 */
package app.alert.icon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.util3.CommonUtils
import app.splitinstall.DialogFactory.createThemedContext
import app.ui.XiaomiSettingsClickListener
import com.lornetec.pocketquest.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.newsIconShowCoroutine(deps: NewsInteractorDeps) {
    // Either condition returns silently: retention of two days or fewer (2 returns, 3 continues),
    // or the news key already marked seen.
    if (deps.appPreferences.getRetentionDays() <= 2 || deps.newsPreferences.isNewsSeen("29.03.2021")) {
        return
    }

    // The themed context is used for both inflation and the builder, so the dialog and its custom
    // view share one theme.
    val themedContext = createThemedContext(this, deps.themePreferencesRepository)
    @SuppressLint("InflateParams")
    val view = (themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_news, null)

    // The builder and the overlay display must run on the main thread.
    withContext(Dispatchers.Main) {
        AlertDialog.Builder(themedContext)
            .setTitle(R.string.news_title)
            .setMessage(R.string.news_message_new_icons)
            .setView(view)
            .setPositiveButton(R.string.purchase_buy, ProblemsSettingsClickListener(this@newsIconShowCoroutine, 0))
            .setNegativeButton(R.string.news_negative, BackClickListener(deps, 0))
            .apply {
                // Offer the MIUI permission editor only when the device can open it
                if (Build.MANUFACTURER == "Xiaomi" && context.packageManager.queryIntentActivities(
                        Intent("miui.intent.action.APP_PERM_EDITOR")
                            .setClassName(
                                "com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity"
                            )
                            .putExtra("extra_pkgname", context.getString(R.string.applicationId)),
                        PackageManager.MATCH_DEFAULT_ONLY
                    ).isNotEmpty()
                ) setNeutralButton("MIUI ${context.getString(R.string.preference_settings_title)}", XiaomiSettingsClickListener(this))
                else setNeutralButton(R.string.cancel, null)
            }
            .let { CommonUtils.showOverlayDialog(it) }
    }
}
