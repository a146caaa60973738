package app.ui2

import androidx.fragment.app.FragmentActivity
import app.base.BaseActivity
import timber.log.Timber

interface ErrorHandlingView<VM : BaseViewModel> : ViewModelHost<VM> {

    fun isVisible(): Boolean
    val errorSink: BaseActivity<*, *>?
    fun getActivity(): FragmentActivity?

    /**
     * With no sink the error goes to Timber. A visible view delivers it now.
     */
    fun showError(exception: Throwable) {

        val sink = errorSink
        when {
            sink == null -> Timber.e(exception)
            isVisible() -> sink.onError(exception)

            else -> rootView?.post {
                errorSink?.onError(exception)
            }
        }
    }
}
