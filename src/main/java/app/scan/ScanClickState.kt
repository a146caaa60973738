/*
 * The ready-to-scan state of the floating button. On top of HolderBinding's defaults, it changes
 * only the icon, the click handler and the following state.
 */
package app.scan

import android.view.View
import app.buttons.MediaState
import app.keyboard2.GuideRocketClickHandler
import app.state.ClickState
import app.state.HolderBinding
import fly.FlyingScanView

/**
 * The button is ready to scan: it shows the icon the user picked, a click opens the game, and the
 * next step takes the screenshot through the media manager.
 */
class ScanClickState(view: FlyingScanView) : HolderBinding(view) {

    /** The button this state belongs to. */
    val state: FlyingScanView get() = view

    /**
     * The icon is read again on every call, so a newly picked icon shows the next time the state
     * is drawn.
     */
    override fun iconResource(): Int = view.flyingView.holder.screenshotState.iconRes

    override fun clickListener(): View.OnClickListener = GuideRocketClickHandler(this, 4)

    /**
     * Each call makes a new MediaState. reset() calls next(), so it leads there too.
     */
    override fun next(): ClickState = MediaState(view)
}
