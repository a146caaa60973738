/*
 * Button state that hides the reveal, then either resets the view or opens the media manager
 * through the drawer presenter. It moves on to ResetButtonState once the hide callback has run.
 * Its enabled flag follows the dark flag of the holder's screenshot state, which is read each time
 * the icon is requested.
 */
package app.buttons

import android.view.View
import app.animation.hideReveal
import app.state.ClickState
import app.state.HolderBinding
import fly.FlyingScanView

internal class MediaState(view: FlyingScanView): HolderBinding(view) {
    var launched = false
    var drawerOpen = false

    init {
        // launched becomes true only when hideReveal runs this block, so until then next() keeps
        // returning this same state.
        view.hideReveal {
            launched = true
            val mediaManagerIntent = view.mediaManagerIntent
            // Without a media manager intent the view is reset directly; otherwise the intent is
            // opened with a ViewResetAction, which resets the view, passed along.
            if (mediaManagerIntent == null) {
                view.reset()
            } else {
                view.drawerPresenter.openMediaManager(mediaManagerIntent, ViewResetAction(view))
            }
        }
        // Set right after the callback is registered, so isEnabled is true from construction until
        // iconResource first reads the screenshot state.
        drawerOpen = true
    }

    override fun next(): ClickState {
        return if (launched) ResetButtonState(view) else this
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
        val holderModel = view.flyingView.holder.screenshotState
        // iconResource has a side effect: it copies the screenshot state's isDark into drawerOpen,
        // so isEnabled reflects whatever was last read here.
        drawerOpen = holderModel.isDark
        return holderModel.iconRes
    }

    override fun isLoading(): Boolean {
        return false
    }

    override fun isEnabled(): Boolean {
        return drawerOpen
    }

    override fun onProgress(value: Int, flag: Boolean) {
    }

    override fun release() {
    }
}
