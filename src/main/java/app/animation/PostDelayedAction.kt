/*
 * Runnable that runs the action only if the view is visible when it fires.
 */
package app.animation

import android.view.View

class PostDelayedAction(val view: View, val action: () -> Unit) : Runnable {
    override fun run() {
        if(view.visibility == View.VISIBLE) action.invoke()
    }
}
