/*
 * Opens the system Accessibility Settings screen through the Activity Result API and returns
 * whatever result Intent comes back, whatever the result code.
 */
package app.accessibility.contract

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract

/**
 * An activity result contract for opening Accessibility Settings.
 */
class AccessibilitySettingsContract : ActivityResultContract<Unit, Intent?>() {
    /**
     * The Unit input is ignored, so every launch builds the same settings Intent.
     */
    public override fun createIntent(context: Context, input: Unit): Intent {
        return Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Unit
    ): ActivityResultContract.SynchronousResult<Intent?>? {
        // Returning null means no shortcut: the settings screen is launched on every call.
        return null
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // The result code is not checked, so a cancelled screen still yields its Intent, which may
        // be null.
        return intent
    }
}
