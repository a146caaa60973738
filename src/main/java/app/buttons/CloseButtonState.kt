/*
 * Button state that shows the close icon, stays enabled, and takes its clicks through
 * GuideQuestsThirdClickListener. Pressing and releasing leave it unchanged, and next() decides
 * whether to move on to the scan-complete state.
 */
package app.buttons

import android.view.View
import app.keyboard2.GuideQuestsThirdClickListener
import app.release.isReleased
import app.scan.ScanCompleteClickState
import app.state.ClickState
import app.state.HolderBinding
import com.lornetec.pocketquest.R
import fly.FlyingScanView

internal class CloseButtonState(view: FlyingScanView): HolderBinding(view) {
    private val enabled = true
    override val iconRes = R.drawable.ic_button_close

    override fun next(): ClickState {
        // Until the release list is marked released, as AnimationEndHandler does, each call
        // returns a fresh CloseButtonState rather than this instance, and afterwards it returns a
        // ScanCompleteClickState with its flag set to true.
        return if (view.releaseRepositoryList.isReleased()) ScanCompleteClickState(view, true) else CloseButtonState(view)
    }

    override fun onPress(): ClickState {
        return this
    }

    override fun onRelease(): ClickState {
        return this
    }

    override fun clickListener(): View.OnClickListener {
        return GuideQuestsThirdClickListener(this, 2)
    }

    override fun longClickListener(): View.OnLongClickListener? {
        return null
    }

    override fun iconResource(): Int {
        return iconRes
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return enabled
    }

    /**
     * Releasing this state resets the whole view rather than any field of the state.
     */
    override fun release() {
        view.reset()
    }
}
