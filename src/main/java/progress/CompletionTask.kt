package progress

import android.app.Dialog
import kotlin.jvm.internal.Ref

object CompletionTask {

    /**
     * Closes the progress dialog, if it is still up, and clears the token.
     */
    @JvmStatic
    fun finish(token: Ref.ObjectRef<Dialog?>) {
        token.element?.dismiss()
        token.element = null
    }
}
