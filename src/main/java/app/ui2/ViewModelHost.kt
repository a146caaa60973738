/*
 * Host contract for a view model that forwards its errors to onError and turns the Home item into
 * a back press.
 */
package app.ui2

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.appcompat.app.ActionBar as HostActivity

interface ViewModelHost<VM : BaseViewModel> {

    val viewModel: VM

    val rootView: View?
    val actionBar: HostActivity?

    fun onError(throwable: Throwable)

    fun handleHomeClick(
        itemId: Int,
    ): Boolean {
        var handled = false
        if (itemId == android.R.id.home) {
            // Backs out only when an action bar exists; a null getActivity() or a non-Activity
            // host then throws.
            actionBar?.also {
                (if (this is ErrorHandlingView<*>) getActivity()!! else this as Activity).onBackPressed()
            }
            // Home returns true even with no action bar.
            handled = true
        }

        return handled
    }

    fun observeErrors(
        owner: LifecycleOwner
    ): Observer<Throwable> =
        Observer<Throwable> { onError(it) }.also {
            viewModel.errors.observe(owner, it)
        }
}
