/*
 * Shows a limited-time purchase offer dialog with a countdown, but only before a fixed deadline
 * and only for eligible users. The gate runs first. The layout is then inflated on the caller's
 * dispatcher, and its timer view gets the deadline and the scope from deps. Building and showing
 * the dialog switch to the main thread.
 */
package app.alert.icon

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import androidx.appcompat.app.AlertDialog
import app.alert.PromoOnClickListener
import app.datetime.DateFormatUtil
import app.util3.CommonUtils
import app.splitinstall.DialogFactory.createThemedContext
import app.media.AppUtils
import app.ui.XiaomiSettingsClickListener
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.widget.time.DialogCountDownTextView
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun Context.eventIconShowCoroutine(deps: EventInteractorDeps) {
    val locale = Locale.getDefault()
    // The hard-coded string is parsed with the default locale and converted to epoch millis. If
    // parsing yields null the deadline is 0, so the current time always exceeds it and the check
    // below returns.
    val purchaseDate: Long = DateFormatUtil.parseDateTime("01 05 2021 00 00", locale)?.let { AppUtils.toEpochMillis(it) } ?: 0L

    // Any one condition ends the call: the deadline has passed, retention is three days or fewer
    // (3 returns, 4 continues), or the news key is already marked seen.
    if (System.currentTimeMillis() > purchaseDate || deps.appPreferences.getRetentionDays() <= 3 || deps.newsPreferences.isNewsSeen("01.05.2021")) {
        return
    }

    val themedContext = createThemedContext(this, deps.themePreferencesRepository)
    @SuppressLint("InflateParams")
    val view = (themedContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.dialog_event_easter, null)
    view.findViewById<DialogCountDownTextView>(R.id.timerDialogTextView).apply {
        targetTime = purchaseDate
        scope = deps.scope
    }

    // Dialog construction and display need the main thread, while the checks and inflation above
    // ran on the calling dispatcher.
    withContext(Dispatchers.Main) {
        AlertDialog.Builder(themedContext)
            .setTitle(R.string.purchase_event_limited_proposition)
            .setMessage(R.string.purchase_event_limited_proposition_easter)
            .setView(view)
            .setPositiveButton(R.string.purchase_buy, PromoOnClickListener(this@eventIconShowCoroutine, 1))
            .setNegativeButton(R.string.news_negative, EasterOnClickListener(deps, 0))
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
                    ).isNotEmpty())
                    // Inside apply, this is the builder, so the listener receives it. Otherwise
                    // the neutral button is a plain cancel whose null listener only dismisses.
                    setNeutralButton("MIUI ${context.getString(R.string.preference_settings_title)}", XiaomiSettingsClickListener(this))
                else setNeutralButton(R.string.cancel, null)
            }
            .let { CommonUtils.showOverlayDialog(it) }
    }
}
