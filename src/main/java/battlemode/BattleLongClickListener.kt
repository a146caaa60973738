/*
 * A long-click handler bound to an inactive battle-mode state.
 */
package battlemode

import android.view.View

/**
 * A long click on the button while battle mode is off is its secondary click: the button goes to
 * the state's secondary state.
 */
class BattleLongClickListener(private val state: InactiveBattleMode) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        state.view.back()
        // Returning true consumes the long press, so no ordinary click follows it.
        return true
    }
}
