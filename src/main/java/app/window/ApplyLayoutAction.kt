/*
 * Callback that resets the wrapped layout params' y to 0, then has the StoryWindowHandler reapply
 * the layout to the view.
 */
package app.window

import android.view.View
import app.story.StoryAndLayoutParamsUIEntity

internal class ApplyLayoutAction(
    private val windowState: StoryAndLayoutParamsUIEntity,
    private val owner: StoryWindowHandler,
    private val layout: View
) : () -> Unit {
    override fun invoke() {
        windowState.wrapLayoutParams.y = 0
        owner.applyLayout(layout, windowState)
    }
}
