/*
 * Builds a new alert dialog from the view's context on each show call; OK has a null listener, so
 * it only dismisses, while the neutral button asks InputMethodManager for the system's keyboard
 * picker.
 */
package app.keyboard

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AlertDialog
import com.lornetec.pocketquest.R

/**
 * Explains, over the game, how to paste the copied search: with the app's keyboard, which the
 * dialog lets the user switch to.
 */
class KeyboardDialog {
    fun show(view: View) {
        val context = view.context
        val dialog = AlertDialog.Builder(context)
            .setTitle(R.string.keyboard_title)
            .setMessage(R.string.keyboard_dialog_message)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.keyboard_switch_keyboard) { _, _ ->
                (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
            }
            .create()
        // Shown from the overlay, so the dialog is a window of its own over other apps.
        dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY)
        // The window type is set before show, because it has to be in place before the window is
        // added.
        dialog.show()
    }
}
