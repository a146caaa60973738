/*
 * Shows the text of a RocketSuccessResult in a styled Snackbar on the host activity's
 * coordinatorLayout.
 */
package app.ui.products

import android.view.View
import app.rocket.RocketSuccessResult
import app.util.AppUtils
import com.lornetec.pocketquest.R
import com.google.android.material.snackbar.Snackbar

/** Error handler. */
class ErrorSnackbarHandler(private val host: ProductGridFragment) :
        (RocketSuccessResult) -> Unit {
    override fun invoke(p1: RocketSuccessResult) {
        // A positive duration is read as milliseconds, so the bar stays for ten seconds.
        // requireActivity throws if the host is detached.
        val s = Snackbar.make(
                host.requireActivity().findViewById<View>(R.id.coordinatorLayout),
                p1.text,
                10000
        )
        AppUtils.styleSnackbar(s, R.drawable.color_primary)
        s.show()
    }
}
