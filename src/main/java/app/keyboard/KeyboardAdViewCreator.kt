/*
 * Builds a keyboard video-ad overlay and a dialog that offers ways to drop the ads. create() first
 * checks the daily seen flag and the presenter's visibility. When the presenter is hidden, it only
 * schedules dismissal of any current ad view. Otherwise it inflates the layout, wires its click
 * handlers and passes it to the presenter inside a performance trace. Tapping the video image sets
 * the seen-today flag, so later create() calls return early. Tapping the hint builds the dialog,
 * whose buttons depend on whether a MIUI permission editor can be reached.
 */
package app.keyboard

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import app.alert.VideoAdClickListener
import app.analytics.AnalyticsScope
import app.args.PurchaseActivityArgs
import app.floating.DraggableTouchListener
import preferences.AnalyticsPreferences
import app.preferences.AppPreferences
import app.preferences.FileStore
import app.prefs.ThemePreferences
import app.splitinstall.DialogFactory
import app.ui.LayoutParamsFactory
import app.ui.PurchaseDialogClickListener
import app.ui.XiaomiSettingsClickListener
import app.ui.ad.ItemAdPresenter
import app.util3.CommonUtils
import com.lornetec.ad.view.widget.ItemAdLayout
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.activity.PurchaseActivity
import com.google.android.material.textview.MaterialTextView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tracing.TraceFactory

class KeyboardAdViewCreator(
    context: Context,
    private val appPreferences: AppPreferences,
    private val themePreferences: ThemePreferences,
    private val analyticsPreferences: AnalyticsPreferences,
    private val keyboardPreferences: FileStore,
    @JvmField val keyboardAnalytics: AnalyticsScope,
    val windowHandler: ItemAdPresenter,
    private val performance: TraceFactory
) {
    /**
     * Deferred so the themed dialog context is made on first use of activity, not in the
     * constructor; Kotlin's default lazy is synchronized, so every later access shares one
     * instance.
     */
    private val activityLazy = lazy {
        DialogFactory.createAlertBuilder(context, themePreferences)
    }

    val activity: Context get() = activityLazy.value

    @SuppressLint("InflateParams")
    suspend fun create() {
        // Returns before any trace starts, so a day already marked seen builds and times nothing.
        if (keyboardPreferences.isSeenToday) return
        // Compares with false, so a null visibility value falls through and builds the ad; only an
        // explicit false takes this branch.
        if (windowHandler.visibility.value == false) {
            // Runs on the main dispatcher since it works with the current ad view; nothing happens
            // when adView is null.
            withContext(Dispatchers.Main) {
                windowHandler.adView?.run {
                    windowHandler.scheduleDismiss(this@run, 5000L)
                }
            }
            return
        }
        // Started only after both early returns, so only real builds are timed; the returned trace
        // is invoked at the end, after the layout goes to the presenter.
        val trace = performance.startTrace("Creator_KeyboardAD")
        // Inflated with a null parent and attachToRoot false, so no parent layout params apply;
        // the params are assigned inside the tagged setup instead.
        val adLayout = (activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
            .inflate(R.layout.keyboard_ad, null, false).apply {
                // The ad setup is kept as the view's tag and run later
                setTag {
                    val ad = findViewById<ItemAdLayout>(R.id.itemAdLayout)
                    val density = appPreferences.getRealDensity()
                    val column = appPreferences.getRealWidth(activity.applicationContext.resources)
                    // The purchase screen opens only when the callback receives true.
                    ad.loadAd(themePreferences, analyticsPreferences, R.string.ad_keyboard_default, 0, R.drawable.transparent, density, column, false, false, onPurchaseClick = { auth ->
                        if (auth) activity.startActivity(Intent(activity, PurchaseActivity::class.java).putExtras(PurchaseActivityArgs(false).toBundle()))
                    })

                    // Portrait gives the MATCH_PARENT value, while landscape uses the display
                    // width read from preferences.
                    val topMargin = if (CommonUtils.isPortrait(this@apply.resources)) {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    } else {
                        appPreferences.getDisplayWidth(null)
                    }
                    val adHeight = this@apply.resources.getDimensionPixelSize(R.dimen.keyboard_ad_height)
                    // The second argument is the display height minus the ad height, e.g. 2000 -
                    // 150 = 1850, which lines the ad up with the bottom edge.
                    this@apply.layoutParams = LayoutParamsFactory.create(
                        0,
                        appPreferences.getDisplayHeight(this@apply.resources) - adHeight,
                        topMargin,
                        adHeight
                    )
                    setOnTouchListener(DraggableTouchListener(this@apply.context, appPreferences))
                    findViewById<View>(R.id.arrowTextView).visibility = View.GONE
                }
                findViewById<AppCompatImageView>(R.id.videoAdImageView).setOnClickListener {
                    // After this, the next create() returns at its first check while the day
                    // counts as seen.
                    keyboardPreferences.markSeenToday()
                    keyboardAnalytics.logKeyboardVideoAd(false)
                }
                findViewById<MaterialTextView>(R.id.adHintTextView).setOnClickListener {
                    buildRemoveAdDialog()
                }
            }
        // The tagged setup has not run inside this method; the presenter receives the layout with
        // it still pending.
        windowHandler.test(adLayout)
        trace()
    }

    /**
     * Shows the dialog through the overlay helper and returns the shown dialog.
     */
    private fun buildRemoveAdDialog(): AlertDialog {
        val builder = AlertDialog.Builder(activity)
            .setTitle(R.string.show_ads)
            .setMessage(R.string.keyboard_alert_remove_video_ad)
            .setPositiveButton(R.string.show_ads, VideoAdClickListener(this, 1))
            .apply {
                // Only devices with the MIUI editor get a dismiss-only negative button; elsewhere
                // the dialog has none.
                if (context.hasMiuiPermissionEditor()) {
                    setNegativeButton(R.string.no, null)
                }
                // When the editor is reachable, the neutral button offers MIUI settings; otherwise
                // it leads to the ad shop.
                if (context.hasMiuiPermissionEditor()) {
                    if (context.hasMiuiPermissionEditor()) {
                        val name = context.getString(R.string.preference_settings_title)
                        setNeutralButton("MIUI $name", XiaomiSettingsClickListener(this))
                    } else {
                        setNeutralButton(R.string.cancel, null)
                    }
                } else {
                    setNeutralButton(R.string.ad_shop_title, PurchaseDialogClickListener(this))
                }
            }
        return CommonUtils.showOverlayDialog(builder)
    }

    // True on Xiaomi devices that can open the MIUI permission editor for this app
    private fun Context.hasMiuiPermissionEditor(): Boolean {
        // Non-Xiaomi devices return false at once, without querying the package manager.
        if (Build.MANUFACTURER != "Xiaomi") return false
        val intent = Intent("miui.intent.action.APP_PERM_EDITOR")
            .setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
            .putExtra("extra_pkgname", getString(R.string.applicationId))
        // A non-empty result means some activity resolves the explicit intent with default
        // matching.
        return packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
    }
}
