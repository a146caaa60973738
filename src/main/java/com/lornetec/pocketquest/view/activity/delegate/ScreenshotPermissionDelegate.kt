/*
 * Runs overlay and screenshot permission checks for MainActivity through a
 * CanDrawOverlaysViewModel. On construction it saves the current and maximum window bounds to
 * preferences and registers itself as a lifecycle observer. It also subscribes listener objects to
 * four view model events with the activity as owner. Two result launchers return intents to their
 * callbacks. Checks run on each start unless a snackbar is showing, and requestPermission forces
 * one. The dialog property dismisses the previous dialog when it is set to null.
 */
package com.lornetec.pocketquest.view.activity.delegate

import app.alert2.TranslateAlertInteractor
import android.content.Intent
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.window.layout.WindowMetricsCalculator
import com.lornetec.pocketquest.view.activity.MainActivity
import com.google.android.material.snackbar.Snackbar
import app.accessibility.contract.ResultIntentContract
import app.screenshot.listeners.DelegateCallback
import app.screenshot.listeners.OverlayPermissionCallback
import app.screenshot.listeners.OverlayResultObserver
import app.screenshot.listeners.PermissionErrorObserver
import app.screenshot.listeners.RemoteConfigCallback
import app.screenshot.listeners.ScreenshotResultObserver
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.overlay.CanDrawOverlaysViewModel
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ScreenshotPermissionDelegate(@JvmField val activity: MainActivity) : DefaultLifecycleObserver {

    /**
     * Resolved lazily from Koin with the activity as owner, so it is first created during init
     * below.
     */
    val viewModel by activity.koinViewModel<CanDrawOverlaysViewModel>()

    @JvmField val settingsLazy = activity.scope.inject<TranslateAlertInteractor>()

    // dismisses the previous dialog when it is cleared
    var dialog: AlertDialog? by object : ObservableProperty<AlertDialog?>(null) {
        // Only clearing to null dismisses; assigning a new dialog over an old one leaves the old
        // one showing. Any exception from dismiss is swallowed.
        override fun afterChange(
            property: KProperty<*>,
            oldValue: AlertDialog?,
            newValue: AlertDialog?
        ) {
            if (newValue == null && oldValue != null) {
                runCatching {
                    oldValue.dismiss()
                }
            }
        }
    }

    /**
     * Read in onStart to skip permission checks while it is visible.
     */
    var snackbar: Snackbar? = null

    /**
     * registerForActivityResult throws if the activity is already started, so this delegate must
     * be constructed before onStart, for example in onCreate.
     */
    @JvmField val screenshotLauncher =
        activity.registerForActivityResult(
            ResultIntentContract(),
            RemoteConfigCallback(this@ScreenshotPermissionDelegate) as ActivityResultCallback<Intent?>
        )

    @JvmField val permissionLauncher =
        activity.registerForActivityResult(
            ResultIntentContract(),
            OverlayPermissionCallback(this@ScreenshotPermissionDelegate) as ActivityResultCallback<Intent?>
        )

    init {

        // Current bounds are this window's area; maximum bounds are the largest the window could
        // take. Both are captured once, at construction.
        val metricsCalculator = WindowMetricsCalculator.getOrCreate()
        val windowBounds =
            metricsCalculator
                .computeCurrentWindowMetrics(activity).bounds
        val maxWindowBounds =
            metricsCalculator
                .computeMaximumWindowMetrics(activity).bounds


        this@ScreenshotPermissionDelegate.viewModel.appPreferences.saveDisplayMetrics(
            windowBounds, maxWindowBounds
        )
        activity.lifecycle.addObserver(this@ScreenshotPermissionDelegate)
        // Each observer is bound to the activity's lifecycle, so events are delivered only while
        // it is started and are removed when it is destroyed.
        this@ScreenshotPermissionDelegate.viewModel.dismissEvent.observe(
            activity,
            DelegateCallback(this@ScreenshotPermissionDelegate, 0)
        )
        // Receives the window bounds captured at construction; they are not refreshed if the
        // window later resizes.
        this@ScreenshotPermissionDelegate.viewModel.oopsAlertEvent.observe(
            activity,
            PermissionErrorObserver(
                this@ScreenshotPermissionDelegate, windowBounds
            )
        )
        this@ScreenshotPermissionDelegate.viewModel.overlayIntentResult.observe(
            activity,
            ScreenshotResultObserver(this@ScreenshotPermissionDelegate)
        )
        this@ScreenshotPermissionDelegate.viewModel.settingsIntentEvent.observe(
            activity,
            OverlayResultObserver(this@ScreenshotPermissionDelegate)
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unregisters so the destroyed activity keeps no reference to this delegate.
        activity.lifecycle.removeObserver(this@ScreenshotPermissionDelegate)
    }

    /** The permission prompt's "Allow": checks the permissions again, even after a refusal. */
    fun requestPermission() {
        viewModel.checkPermissions(force = true)
    }

    override fun onStart(owner: LifecycleOwner) {
        // A null snackbar gives null, which is not true, so the check runs; only a snackbar
        // currently shown suppresses it.
        if (snackbar?.isShown != true)
            viewModel.checkPermissions()
    }
}
