package progress

import android.app.Dialog
import android.content.Context
import android.os.Build
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.Ref

/**
 * Shows the progress bar in a cancelable dialog over other apps and keeps the dialog in the token.
 * Cancelling it clears the token, which tells the unpacking loop to stop.
 */
class ProgressSetup(
    private val context: Context,
    private val token: Ref.ObjectRef<Dialog?>,
    private val bar: ProgressBar
) : Runnable {
    override fun run() {
        val dialog = AlertDialog.Builder(context)
            .setView(bar)
            .setOnCancelListener { token.element = null }
            .create()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        }
        dialog.show()
        token.element = dialog
    }
}
