/*
 * Button state that shows the close icon and always reports itself as enabled. On every progress
 * update it posts a ResetStateRunnable, and it moves to CloseButtonState only after something sets
 * enabled, as ResetAction does.
 */
package app.buttons

import android.view.View
import app.state.ClickState
import app.state.HolderBinding
import com.lornetec.pocketquest.R
import fly.FlyingScanView

internal class ResetButtonState(view: FlyingScanView): HolderBinding(view) {
    var enabled = false
    private val closeIconRes = true

    override fun next(): ClickState {
        // enabled starts false, so next() returns this same instance until ResetAction sets it to
        // true.
        return if (enabled) CloseButtonState(view) else this
    }

    override fun onProgress(value: Int, flag: Boolean) {
        super.onProgress(value, flag)
        // The base handling runs first; then each progress update posts a new ResetStateRunnable
        // holding this state.
        view.post(ResetStateRunnable(this))
    }

    override fun onPress(): ClickState {
        return this
    }

    override fun onRelease(): ClickState {
        return this
    }

    override fun clickListener(): View.OnClickListener? {
        return null
    }

    override fun longClickListener(): View.OnLongClickListener? {
        return null
    }

    override fun iconResource(): Int {
        return R.drawable.ic_button_close
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return closeIconRes
    }

    override fun release() {
    }
}
