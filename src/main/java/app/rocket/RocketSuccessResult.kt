package app.rocket

import android.view.View

/**
 * The message shown in a snackbar after a copy. With messageRes set, the snackbar gets an action
 * of that text that calls listener.
 */
class RocketSuccessResult(
    @JvmField val text: CharSequence,
    @JvmField val messageRes: Int? = null,
    @JvmField val listener: (View) -> Unit = {}
)
