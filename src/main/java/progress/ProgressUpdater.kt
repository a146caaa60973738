package progress

import android.app.Dialog
import android.widget.ProgressBar
import kotlin.jvm.internal.Ref

/**
 * Moves the bar to the given percent while its dialog is still up.
 */
class ProgressUpdater(
    private val token: Ref.ObjectRef<Dialog?>,
    private val bar: ProgressBar,
    private val progress: Int
) : Runnable {
    override fun run() {
        if (token.element != null) {
            bar.progress = progress
        }
    }
}
