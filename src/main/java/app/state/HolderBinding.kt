/*
 * The base for the floating scan button's states. Each property getter calls an overridable
 * function, and each step returns a state, which by default is this same state. A state is drawn
 * through applyHolderStyle, which sets the icon and then passes the step to onProgress.
 */
package app.state

import android.view.View
import fly.FlyingScanView

/**
 * A state of the floating scan button, bound to the button's view: what the button shows (its
 * icon, whether it is enabled or loading), what a click, a long click, a press and a release do,
 * and which state follows. A click leads to transitionState, a secondary click (back) to
 * secondaryState; reset steps the state on as next() does (ResetAction, ViewResetAction and the
 * click handlers reset the view once a state may move on). Every member has a plain default, so a
 * state names only what it changes.
 */
abstract class HolderBinding(val view: FlyingScanView) : ClickState {

    /** Whether the state can be stepped back from; the states declare it, nothing reads it yet. */
    open val reversible: Boolean get() = true

    /** Whether the state can be dismissed; the states declare it, nothing reads it yet. */
    open val dismissible: Boolean get() = true

    /**
     * This is a getter, not a stored value: iconResource() is asked on every read, so subclasses
     * override the function. The default is 0.
     */
    open val iconRes: Int get() = iconResource()

    open val clickListener: View.OnClickListener? get() = clickListener()

    open val longClickListener: View.OnLongClickListener? get() = longClickListener()

    /**
     * With both defaults left as this, back and next keep the button in the same state.
     */
    open val secondaryState: ClickState get() = this

    open val transitionState: ClickState get() = this

    /** Switches to the opposite state, as a click does. */
    open fun toggle(): ClickState = transitionState

    open fun onStop() {}

    open fun onPress(): ClickState = this

    open fun onRelease(): ClickState = this

    open fun clickListener(): View.OnClickListener? = null

    open fun longClickListener(): View.OnLongClickListener? = null

    open fun iconResource(): Int = 0

    open fun isLoading(): Boolean = false

    open fun isEnabled(): Boolean = true

    open fun onProgress(value: Int, flag: Boolean) {}

    /**
     * The one-argument form passes false as the flag.
     */
    open fun onProgress(progress: Int) = onProgress(progress, false)

    /** Shows the state's icon on the button; the state's onProgress then takes the step. */
    open fun applyHolderStyle(state: Int, animate: Boolean) {
        // The icon is set first, so onProgress acts on a view that already shows the new icon.
        view.setImageResource(iconRes)
        onProgress(state, animate)
    }

    override fun next(): ClickState = transitionState

    override fun back(): ClickState = secondaryState

    /**
     * Because reset calls next, a state that overrides next resets to the same state that next
     * leads to.
     */
    override fun reset(): ClickState = next()

    override fun release() {}
}
