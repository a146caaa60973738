/*
 * The state after a scan. A click uses GuideMainClickHandler, and next and reset both lead back to
 * a new ScanClickState.
 */
package app.scan

import android.view.View
import app.keyboard2.GuideMainClickHandler
import app.state.ClickState
import app.state.HolderBinding
import fly.FlyingScanView

/**
 * The results of a scan are closed: a click shows them again, the next step is a new scan.
 * A reversed state was reached from battle mode by a secondary click.
 */
class ScanCompleteClickState(view: FlyingScanView, val reversed: Boolean) : HolderBinding(view) {

    /** The button this state belongs to. */
    val owner: FlyingScanView get() = view

    /**
     * The same view as owner, under a second name.
     */
    val state: FlyingScanView get() = view

    /**
     * Reports the constructor flag, so only states built with reversed = true are reversible.
     */
    override val reversible: Boolean get() = reversed

    override fun iconResource(): Int = view.flyingView.holder.screenshotState.iconRes

    override fun clickListener(): View.OnClickListener = GuideMainClickHandler(this, 4)

    /** Shows the button's look anew, after the icon or its colours changed. */
    fun updateState(state: Int, animate: Boolean) = applyHolderStyle(state, animate)

    /**
     * back() is not overridden, so a secondary click keeps this same state.
     */
    override fun next(): ClickState = ScanClickState(view)
}
