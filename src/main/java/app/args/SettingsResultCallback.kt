/*
 * An object, since it holds no state: the launcher needs a callback, and this one ignores whatever
 * comes back.
 */
package app.args

import android.content.Intent
import androidx.activity.result.ActivityResultCallback

/**
 * Result of the permission settings screen that MainActivity opens: nothing is read from it, the
 * permissions are checked again when the activity resumes.
 */
object SettingsResultCallback : ActivityResultCallback<Intent?> {
    override fun onActivityResult(result: Intent?) {
    }
}
