/*
 * No-argument callback that resets the given view, which MediaState hands to the drawer presenter
 * when it opens the media manager.
 */
package app.buttons

import fly.FlyingScanView
import kotlin.jvm.internal.Lambda

internal class ViewResetAction(private val view: FlyingScanView): Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        view.reset()
    }
}
