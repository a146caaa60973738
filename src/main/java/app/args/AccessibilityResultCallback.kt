/*
 * Activity result callback that finishes its activity whatever comes back; the result intent, null
 * or not, is never read.
 */
package app.args

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultCallback

/**
 * Back from the accessibility settings that AccessibilityActivity opens: the activity only hosts
 * that launch, so it closes.
 */
class AccessibilityResultCallback(private val activity: Activity) : ActivityResultCallback<Intent?> {
    override fun onActivityResult(result: Intent?) {
        activity.finish()
    }
}
