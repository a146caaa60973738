/*
 * Requests runtime permissions: names go out as an Intent extra, and the returned names and grant
 * codes are zipped into a name-to-granted map. getSynchronousResult answers at once only when
 * nothing is asked or everything is already granted.
 */
package contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class RequestMultiplePermissions :
    ActivityResultContract<Array<String>, Map<String, @JvmSuppressWildcards Boolean>>() {
    override fun createIntent(context: Context, input: Array<String>): Intent {
        return Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
            .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input)
    }

    override fun getSynchronousResult(
        context: Context,
        input: Array<String>
    ): SynchronousResult<Map<String, Boolean>>? {
        if (input.isEmpty()) return SynchronousResult(emptyMap())
        // all stops at the first permission not granted, so with two of three granted the method
        // returns null rather than a partial map.
        val allGranted = input.all {
            ContextCompat.checkSelfPermission(
                context,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (allGranted) {
            val associatedMap = input.associateWith { true }
            return SynchronousResult(associatedMap)
        }
        return null
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): Map<String, @JvmSuppressWildcards Boolean> {
        // A cancelled or failed result, or a missing Intent, gives an empty map rather than an
        // error.
        if (resultCode != Activity.RESULT_OK) return emptyMap()
        if (intent == null) return emptyMap()

        val stringArrayExtra = intent.getStringArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSIONS"
        )
        val intArrayExtra = intent.getIntArrayExtra(
            "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
        )

        if (intArrayExtra == null || stringArrayExtra == null) return emptyMap()

        val grantedList = intArrayExtra.map { it == PackageManager.PERMISSION_GRANTED }
        // zip stops at the shorter list, so three names with two codes give two entries, and a
        // repeated name keeps its last value.
        return stringArrayExtra.asList().zip(grantedList).toMap()
    }
}
