/*
 * Adds a default-snackbar shortcut to Fragment.
 */
package extensions

import androidx.fragment.app.Fragment
import app.util.AppUtils

/** Shows [message] in the default snackbar of this fragment's screen. */
fun Fragment.showFragmentSnackbarDefault(message: CharSequence) {
    // Passes this fragment and the text to AppUtils unchanged.
    AppUtils.showFragmentSnackbarDefault(this, message)
}
