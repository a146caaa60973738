/*
 * Walks the user through the permissions needed to capture the screen while drawing over other
 * apps. checkPermissions is the entry point: it dismisses, checks the overlay permission once, or
 * polls for it, and every one of those checks ends in onCanDrawOverlays. That method posts one of
 * the LiveEvents for the observer to act on: a screen-capture consent intent, an overlay-settings
 * intent, or an alert. The awaitingPermission flag is shared by both methods; it picks the
 * immediate check or polling, and it shapes the flag sent with the capture intent. initGDPR is
 * separate and requests consent information at most once, guarded by a stored preference.
 */
package app.overlay

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.projection.MediaProjectionManager
import android.net.Uri
import android.provider.Settings
import androidx.lifecycle.viewModelScope
import app.alert.DialogResult
import app.event.LiveEvent
import app.common.UnitLambda
import app.preferences.AppPreferences
import app.ui2.BaseViewModel
import com.lornetec.pocketquest.Application
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import consent.ConsentFailureListener
import consent.ConsentInfoListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class CanDrawOverlaysViewModel(
    context: Context,
    private val oopsAlertInteractor: DialogResult,
    @JvmField val appPreferences: AppPreferences
) : BaseViewModel() {
    private val application = context.applicationContext as Application
    /**
     * Starts true, so the first non-forced check reads the permission at once; after that,
     * non-forced calls take the polling branch.
     */
    private var awaitingPermission = true

    val dismissEvent = LiveEvent<Unit>()
    val oopsAlertEvent = LiveEvent<DialogResult>()
    val overlayIntentResult = LiveEvent<Pair<Intent, Boolean>>()
    val settingsIntentEvent = LiveEvent<Intent>()

    /**
     * Any failure reported to the base class is handled as a missing overlay permission, which
     * leads to the settings intent or the alert.
     */
    override fun onFailure(throwable: Throwable) {
        viewModelScope.launch(Dispatchers.Main) {
            onCanDrawOverlays(false)
        }
    }

    fun initGDPR(activity: Activity) {
        viewModelScope.launch {
            if (!appPreferences.isGdprInitialized()) {
                // The flag is stored before the request is made, so a later call never retries,
                // even if this request fails.
                appPreferences.markGdprInitialized()
                val consentInfo = UserMessagingPlatform.getConsentInformation(activity)
                consentInfo.requestConsentInfoUpdate(
                    activity,
                    ConsentRequestParameters.Builder().build(),
                    ConsentInfoListener(consentInfo, activity, UnitLambda),
                    ConsentFailureListener(UnitLambda)
                )
            }
        }
    }

    fun checkPermissions(force: Boolean = false) = viewModelScope.launch(Dispatchers.Main) {
        // Skip while the system screen-capture consent dialog is in front
        if (!appPreferences.isNeedUpdate() && !(application
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getRunningTasks(1)
                ?.firstOrNull()
                ?.topActivity
                ?.className
                .equals("com.android.systemui.media.MediaProjectionPermissionActivity")
        ) {

            // The stored value is nullable: only an explicit false counts as declined, while null
            // or true go on. Passing force ignores a decline.
            if (!force && appPreferences.getScreenshotPermission() == false) {
                dismissEvent.postValue(Unit)
            } else if (awaitingPermission || force) {
                val canDrawOverlays = Settings.canDrawOverlays(application)
                onCanDrawOverlays(
                    canDrawOverlays
                )
                // This is cleared only after onCanDrawOverlays returns, so that call still sees
                // true.
                awaitingPermission = false
            } else {
                // Poll for the overlay permission, giving up after 25 tries 250 ms apart
                viewModelScope.launch(Dispatchers.Main) {
                    // 25 tries at 250 ms give the user about 6.25 s before the settings intent is
                    // posted again.
                    val count = 25
                    for (retryIndex in 0 until count) {
                        if (Settings.canDrawOverlays(application)) {
                            onCanDrawOverlays(true)
                            Timber.d("canDrawOverlays - true")
                            return@launch
                        } else {
                            Timber.d("canDrawOverlays - false")
                        }
                        delay(250)
                    }
                    onCanDrawOverlays(false)
                }
            }
        }
    }

    /**
     * This runs on the IO dispatcher, which is why results go out through postValue and not
     * setValue.
     */
    private suspend fun onCanDrawOverlays(it: Boolean) =
        withContext(Dispatchers.IO) {
            if (it) {
                val intent = (application
                    .getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager)
                    .createScreenCaptureIntent()

                // A missing intent or an intent with no handling activity both count as false and
                // lead to the alert.
                val hasActivity =
                    intent?.let {
                        application.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                    } ?: false

                if (hasActivity) {
                    // The flag is true when no choice is stored, or during the first check when
                    // the stored value is not true. A stored false gives true on the first check
                    // and false later; a stored true always gives false.
                    overlayIntentResult.postValue(
                        Pair(
                            intent, appPreferences.getScreenshotPermission().run{this == null || (awaitingPermission && this != true)}
                        )
                    )
                } else {
                    oopsAlertEvent.postValue(oopsAlertInteractor)
                }
            } else {
                // The package URI points the settings screen at this app's own entry.
                val intent = Intent(
                    Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + application.packageName)
                )
                val hasActivity =
                    intent.takeIf {
                        application.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                    }?.let {
                        application.packageManager.queryIntentActivities(it, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()
                    } ?: false

                // The intent is posted only when some activity resolves it; otherwise the same
                // alert as the capture branch is shown.
                if (hasActivity) {
                    settingsIntentEvent.postValue(intent)
                } else {
                    oopsAlertEvent.postValue(oopsAlertInteractor)
                }
            }
        }
}
