/*
 * Main screen: a two-page ViewPager2 kept in step with the toolbar title and the bottom
 * navigation, plus an options menu that leads to the dex, purchase and settings screens or to a
 * timers dialog. On a fresh start it can open an app permission screen, preferring a dedicated
 * security-center editor and falling back to the standard app details page. Each onStart clears
 * the pending-update flag, starts the update tutorial check and creates a billing client.
 * onUpdateAvailable can later turn the guide button into an update button, and onStop may stop
 * ForegroundService depending on a stored preference.
 */
package com.lornetec.pocketquest.view.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import app.accessibility.contract.ResultIntentContract
import app.adapter.MainPagerAdapter
import app.alert.AlertClickListener
import app.alert.TimersWebClickListener
import app.alert.VideoAdClickListener
import app.analytics.AnalyticsCache
import app.analytics.AnalyticsHolder
import app.analytics.TranslatorAnalytics
import app.analytics.AnalyticsLogger
import app.animation.launchFrom
import app.args.AllVideoAdIntentFactory
import app.args.MainActivityArgs
import app.args.SettingsResultCallback
import app.base.BaseActivity
import app.keyboard.HideButtonClickListener
import app.keyboard.HideButtonDismissListener
import app.di5.Qualifiers
import app.event.LiveEvent
import app.log.Logger
import app.pager.PageChangeCallback
import app.pager.PageScrollNoop
import app.pager.PageSelectNoop
import app.preferences.AppPreferences
import app.purchase3.ViewerPurchaseViewModel
import app.screenshot.listeners.FlyingLayoutBinder
import app.screenshot.listeners.UpdateTutorialInitializer
import app.screenshot.listeners.UpdateAvailableButtonSetter
import app.screenshot.listeners.UpdateAvailableClickListener
import app.update.UpdateResult
import com.google.android.play.core.ktx.AppUpdateResult
import app.ui.binding.MainActivityBinding
import app.util3.CommonUtils
import com.lornetec.pocketquest.R
import com.lornetec.pocketquest.view.BillingView
import com.lornetec.pocketquest.view.activity.delegate.ScreenshotPermissionDelegate
import com.lornetec.pocketquest.view.service.ForegroundService

class MainActivity : BaseActivity<MainActivityBinding, ViewerPurchaseViewModel>(R.navigation.main_graph, startDestinationId = R.id.mainActivity), BillingView {
    /**
     * Each dependency is resolved from the scope lazily, on first use; appPreferences is the only
     * one requested with a qualifier.
     */
    private val analytics by lazy { scope.get<Logger>(Logger::class, null, null) }
    private val purchaseManager by lazy { scope.get<AnalyticsCache>(AnalyticsCache::class, null, null) }
    private val purchaseAnalytics by lazy { scope.get<TranslatorAnalytics>(TranslatorAnalytics::class, null, null) }
    private val billingRepository by lazy { scope.get<AnalyticsHolder>(AnalyticsHolder::class, null, null) }
    private val appPreferences by lazy {
        scope.get<AppPreferences>(AppPreferences::class, Qualifiers.localDataQualifier, null)
    }
    /**
     * Reads the flag straight from the extras: no extras, or extras without the key, both give
     * needOpenXiaomiSettings = false. The class loader is set before anything is read.
     */
    private val xiaomiArgs by lazy {
        val extras = intent.extras
        if (extras != null) {
            extras.classLoader = MainActivityArgs::class.java.classLoader
            val ned = if (extras.containsKey("needOpenXiaomiSettings"))
                extras.getBoolean("needOpenXiaomiSettings") else false
            MainActivityArgs(needOpenXiaomiSettings = ned)
        } else {
            MainActivityArgs(needOpenXiaomiSettings = false)
        }
    }
    /**
     * Registered as a field so that it exists before the activity is started; onCreate launches it
     * with null when no activity can handle the chosen intent.
     */
    private val settingsLauncher: ActivityResultLauncher<Intent?> =
        registerForActivityResult(ResultIntentContract(), SettingsResultCallback)

    override fun getViewModelClass(): Class<out ViewerPurchaseViewModel> = ViewerPurchaseViewModel::class.java

    companion object IntentFactory {
        /**
         * For example, createDefaultIntent passes FLAG_ACTIVITY_NEW_TASK or
         * FLAG_ACTIVITY_CLEAR_TASK, so MainActivity starts as the root of a new task and any
         * existing activities in that task are cleared.
         */
        fun createIntentWithFlags(context: Context, flags: Int): Intent {
            return Intent(context, MainActivity::class.java).addFlags(flags)
        }

        @JvmStatic
        fun createDefaultIntent(context: Context): Intent {
            return IntentFactory.createIntentWithFlags(context, Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bus = scope
        val ofAll = bus.get<LiveEvent<Unit>>(LiveEvent::class, Qualifiers.allInList, null)
        FlyingLayoutBinder(this, ofAll)
        // Neither binder object is stored in a field here; only their construction is used.
        ScreenshotPermissionDelegate(this)
        binding.toolbar.setNavigationIcon(null)
        // Index order matters: pager position 0 maps to action_quest and position 1 to
        // action_rocket, both for the callback below and for AllVideoAdIntentFactory.
        val menuIds: List<Int> = listOf(R.id.action_quest, R.id.action_rocket)
        binding.viewPager.adapter = MainPagerAdapter(supportFragmentManager, lifecycle)
        // When position 1 is selected, the title becomes rocket_title and the bottom bar selects
        // action_rocket. Any position other than 0 or 1 throws, so the adapter must expose exactly
        // two pages.
        binding.viewPager.registerOnPageChangeCallback(PageChangeCallback({ position: Int ->
            binding.toolbar.setTitle(getString(when (position) {
                0 -> R.string.daily_title
                1 -> R.string.rocket_title
                else -> throw IllegalArgumentException(position.toString())
            }))
            binding.bottomNavigationView.selectedItemId = menuIds[position]
        }, PageSelectNoop, PageScrollNoop))
        binding.bottomNavigationView.setOnItemSelectedListener(AllVideoAdIntentFactory(menuIds,this))
        binding.shareImageView.setOnClickListener(HideButtonClickListener(this, 1))
        binding.guideButton.setOnClickListener(HideButtonDismissListener(this, 1))
        // Done only on a fresh start, so recreating the activity does not reopen the permission
        // screen.
        if (savedInstanceState == null) {
            xiaomiArgs.apply {
                if (needOpenXiaomiSettings) {
                    val packageName = getString(R.string.applicationId)
                    val intent = try {
                        // getPackageInfo throws NameNotFoundException when the security center
                        // package is not installed, and the catch branch then builds a generic
                        // app-details intent for this app's package.
                        packageManager.getPackageInfo("com.miui.securitycenter", 1)
                        Intent("miui.intent.action.APP_PERM_EDITOR")
                            .setClassName(
                                "com.miui.securitycenter",
                                "com.miui.permcenter.permissions.PermissionsEditorActivity")
                            .putExtra("extra_pkgname", packageName)
                    } catch (e: PackageManager.NameNotFoundException) {
                        val uri = Uri.parse("package:$packageName")
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri).addCategory(Intent.CATEGORY_DEFAULT)
                    }
                    // Checks whether any activity resolves the chosen intent; if none does, the
                    // launcher receives null instead of an intent.
                    val list = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                    settingsLauncher.launch(if (list.isEmpty()) null else intent)
                }
            }
        }
        //Show IBAN dialog
        AlertDialog.Builder(this).apply {
            // This dialog is built outside the fresh-start check, so it is shown on every
            // onCreate, recreations included. Inside apply, this is the builder, which is why the
            // listeners receive this@MainActivity.
            this.setTitle(R.string.attention)
            this.setMessage(R.string.war)
            this.setPositiveButton("HELP", VideoAdClickListener(this@MainActivity, 2))
            this.setNeutralButton(R.string.war_copy_iban, AlertClickListener(this@MainActivity, 1))
            this.setNegativeButton(R.string.cancel, null)
        }.also { CommonUtils.showDialog(it) }
    }

    /**
     * Home goes to the dex screen, purchases is logged before navigating, and timers asks for
     * confirmation in a dialog. Each handled item returns true; any other item goes to the
     * superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            getNavController().navigate(R.id.dexActivity, null, null)
            true
        }

        R.id.purchases_menu -> {
            val value = purchaseAnalytics
            // The purchases click is recorded twice: once through AnalyticsLogger with the value's
            // analytics object, and once as a message on its logAnalytics.
            AnalyticsLogger.logEvent("Screen", "Purchases", value.analytics, "Click")
            value.logAnalytics.logMessage("Click.Screen", "Purchases")
            getNavController().navigate(R.id.purchaseActivity, null, null)
            true
        }
        R.id.settings_menu -> {
            getNavController().navigate(R.id.settingsActivity, null, null)
            true
        }
        R.id.timers_menu -> {
            AlertDialog.Builder(this).apply {
                this.setTitle(R.string.app_name)
                this.setMessage(R.string.unknown_source_message)
                this.setPositiveButton(R.string.go, TimersWebClickListener(this@MainActivity, 1))
                this.setNegativeButton(R.string.cancel, null)
            }.also { CommonUtils.showDialog(it) }
            true
        }
        else -> super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main, menu)
        return true
    }

    /**
     * The update flag is reset on every start, so it stays true only if onUpdateAvailable is
     * called again afterwards. The billing client created here is not kept, unlike in
     * PurchaseActivity.
     */
    override fun onStart() {
        super.onStart()
        appPreferences.setNeedUpdate(false)
        viewModel.launchFrom { UpdateTutorialInitializer(this@MainActivity, appPreferences, analytics)() }
        BillingView.BillingClientFactory.createBillingClient(this, this, analytics)
    }

    /**
     * The store has an update: it is marked as pending, and the guide button turns into an update
     * button that starts it.
     */
    suspend fun onUpdateAvailable(result: AppUpdateResult.Available, appPreferences: AppPreferences) {
        appPreferences.setNeedUpdate(true)
        UpdateAvailableButtonSetter(this)()
        // This replaces the HideButtonDismissListener set in onCreate, so from now on the guide
        // button starts the update held by the ActionHolder.
        binding.guideButton.setOnClickListener(UpdateAvailableClickListener(this, UpdateResult.ActionHolder(result)))
    }

    override fun onStop() {
        // ForegroundService is stopped whenever the preference reports it as not alive. This runs
        // before super.onStop.
        if (!appPreferences.isServiceAlive()) stopService(Intent(this, ForegroundService::class.java))
        super.onStop()
    }
}
