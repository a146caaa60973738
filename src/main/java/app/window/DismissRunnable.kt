/*
 * Re-measures an overlay view after its content settles and shrinks its window to the measured
 * height.
 */
package app.window

import android.view.View
import app.story.StoryAndLayoutParamsUIEntity

/**
 * Posted by applyLayout once the list has been given the whole screen: when its rows have settled,
 * the window shrinks to its content through the wrap params, whose height becomes the content's
 * measured height (never more than the screen it had). A view no longer attached is left as it is.
 */
internal class DismissRunnable(
    private val owner: StoryWindowHandler,
    private val view: View,
    private val data: StoryAndLayoutParamsUIEntity
) : Runnable {
    override fun run() {
        // The width is pinned exactly, and AT_MOST with the current height lets the content report
        // less but never more. For example, a 2400 px view whose rows need 900 px measures 900.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(view.height, View.MeasureSpec.AT_MOST)
        )
        data.wrapLayoutParams.height = view.measuredHeight
        // updateViewLayout throws for a view that has left the window manager; runCatching absorbs
        // that failure.
        runCatching { owner.windowManager.updateViewLayout(view, data.wrapLayoutParams) }
    }
}
