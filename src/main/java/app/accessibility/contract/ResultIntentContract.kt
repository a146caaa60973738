package app.accessibility.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * A generic [ActivityResultContract] that launches the given [Intent] and returns the result [Intent].
 *
 * While [enabled] is set, a result code other than [Activity.RESULT_OK] yields `null`.
 */
class ResultIntentContract : ActivityResultContract<Intent, Intent?>() {
    public override fun createIntent(context: Context, input: Intent): Intent {
        // The caller's intent is launched unchanged, with no flags or extras added.
        return input
    }

    public override fun getSynchronousResult(
        context: Context,
        input: Intent
    ): ActivityResultContract.SynchronousResult<Intent?>? {
        // Null means there is no synchronous result, so every call launches the intent.
        return null
    }

    public override fun parseResult(resultCode: Int, intent: Intent?): Intent? {
        // enabled is fixed at true, so a cancel or any other non-OK code gives null.
        return if (this.enabled && resultCode != Activity.RESULT_OK) {
            null
        } else {
            intent
        }
    }

    /**
     * Whether a result code other than OK is turned into a `null` result.
     */
    val enabled: Boolean = true
}
