package app.window

import android.view.View
import app.story.StoryAndLayoutParamsUIEntity

/**
 * Posted by applyLayout once the list has been given the whole screen: the window goes back to
 * its wrap params. A view no longer attached is left as it is.
 */
internal class DismissRunnable(
    private val owner: StoryWindowHandler,
    private val view: View,
    private val data: StoryAndLayoutParamsUIEntity
) : Runnable {
    override fun run() {
        runCatching { owner.windowManager.updateViewLayout(view, data.wrapLayoutParams) }
    }
}
