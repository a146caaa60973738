/*
 * Swaps the overlay views of a BaseViewWindowHandler each time a message arrives. The owner's
 * pendingViews list records what is currently on screen between messages.
 */
package app.window

import android.os.Handler
import android.os.Message

/**
 * Shows the views of the item that a create message carries, on the main looper: the views of an
 * earlier item are hidden first, each new view is added to the window manager with its own layout
 * params, then bound.
 */
class HandlerCallback<T>(private val owner: BaseViewWindowHandler<T>) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        @Suppress("UNCHECKED_CAST")
        val data = msg.obj as T
        if (owner.pendingViews.isNotEmpty()) {
            // A copy, so that an animated hide removes only the earlier views.
            owner.hideViews(ArrayList(owner.pendingViews))
            owner.pendingViews.clear()
        }
        for (view in owner.buildViews(data)) {
            owner.windowManager.addView(view, view.layoutParams)
            owner.bindView(view, data)
            owner.onViewBound(view, data)
            // Recording each added view lets the next message hide it.
            owner.pendingViews.add(view)
        }
        // This is cleared after every message, even one whose item builds no views.
        owner.visibility.value = false
        // Returning true marks the message as handled, so the Handler's own handleMessage is not
        // called.
        return true
    }
}
