/*
 * One shared no-op instance, passed where a snackbar action handler is required.
 */
package callbacks

import android.view.View

/**
 * The snackbar action of a message shown without an action button: it does nothing.
 */
object SnackbarCallback : (View) -> Unit {
    override fun invoke(view: View) = Unit
}
