package app.ui2

import androidx.fragment.app.FragmentActivity
import app.base.BaseActivity
import jn.a_2

interface ErrorHandlingView<VM : BaseViewModel> : ViewModelHost<VM> {

    val isVisible: Boolean
    val errorSink: BaseActivity<*, *>?
    val activity: FragmentActivity

    /**
     * With no sink the error goes to a_2.a.o. A visible view delivers it now.
     */
    fun showError(exception: Throwable) {

        val sink = errorSink
        when {
            sink == null -> a_2.a.o(exception)
            isVisible -> sink.onError(exception)

            else -> rootView?.post {
                errorSink?.onError(exception)
            }
        }
    }
}
