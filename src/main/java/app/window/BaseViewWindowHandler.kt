/*
 * Base for overlay windows that add views built from a data item and remove them again.
 * createViews switches to the main thread, resets the dismiss timer and sends the data as a
 * message to a main-looper handler whose HandlerCallback receives this instance. Subclasses supply
 * buildViews and bindView and may change the timeout or the hide animation. release clears the
 * handler queue, then removes every pending view on the last view's thread. visibility is set back
 * to true after each removal and is exposed read-only as isVisible.
 */
package app.window

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.View
import android.view.WindowManager
import androidx.annotation.CallSuper
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.release.ReleaseRepository
import kotlinx.coroutines.Dispatchers
import overlay.SuspendPredicate
import kotlinx.coroutines.withContext

abstract class BaseViewWindowHandler<T>(
    val windowManager: WindowManager
) : ReleaseRepository, SuspendPredicate<T> {
    val visibility: MutableLiveData<Boolean> = MutableLiveData(true)
    val pendingViews = ArrayList<View>()
    val handler = Handler(Looper.getMainLooper(), HandlerCallback(this))

    // The views themselves are created by the handler callback on the main looper.
    suspend fun createViews(data: T): Boolean = withContext(Dispatchers.Main) {
        // Must run before sendMessage: scheduleDismiss empties the handler queue, which would
        // otherwise drop the message just sent.
        scheduleDismiss(data, DISMISS_TIMEOUT_MILLIS)
        // The result of createViews is sendMessage's result, true when the message was queued.
        handler.sendMessage(Message().apply { obj = data; target = handler })
    }

    /** Shows the item's views, as createViews does. */
    override suspend fun test(item: T): Boolean = createViews(item)

    @MainThread
    @CallSuper
    open fun postReleaseDelayed(data: T, handler: Handler, timeoutMillis: Long) {
        // Runs on the passed handler, so a later scheduleDismiss or release clears it with that
        // handler's queue.
        handler.postDelayed({ release() }, timeoutMillis)
    }

    abstract fun buildViews(data: T): List<View>

    @CallSuper
    open fun onViewBound(view: View, data: T) = Unit

    abstract fun bindView(view: View, data: T)

    @MainThread
    @CallSuper
    open fun hideViews(viewList: MutableList<View>) {
        viewList.forEach { it.visibility = View.INVISIBLE }
        // The predicate always returns true, so every view is removed from the list after its
        // callbacks are cleared and it is detached from the window manager.
        viewList.removeAll {
            it.handler?.removeCallbacksAndMessages(null)
            windowManager.removeView(it)
            true
        }
        visibility.value = true
    }

    open fun scheduleDismiss(data: T, timeoutMillis: Long) {
        // Example: createViews passes DISMISS_TIMEOUT_MILLIS, so release runs 5000 ms later. A
        // timeout of zero or less posts nothing, so the views stay until release is called.
        handler.removeCallbacksAndMessages(null)
        if (timeoutMillis > 0) {
            postReleaseDelayed(data, handler, timeoutMillis)
        }
    }

    @CallSuper
    override fun release() {
        handler.removeCallbacksAndMessages(null)
        // With no pending views nothing is posted, so no view is removed and visibility is not
        // reset.
        val view = pendingViews.lastOrNull()
        view?.post {
            pendingViews.forEach {
                it.visibility = View.INVISIBLE
                it.handler?.removeCallbacksAndMessages(null)
                windowManager.removeView(it)
            }
            pendingViews.clear()
            visibility.value = true
        }
    }

    final override val isVisible: LiveData<Boolean> get() = visibility

    private companion object {
        private const val DISMISS_TIMEOUT_MILLIS = 5000L // 5 seconds
    }

}
