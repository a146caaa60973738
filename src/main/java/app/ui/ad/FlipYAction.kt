/*
 * An animator callback that walks a view tree and flips every ImageView in it.
 */
package app.ui.ad

import android.animation.Animator
import android.view.View
import android.widget.ImageView

/**
 * Once the ad window has been revealed, turns the ad's images once around the Y axis to draw the
 * eye to it.
 */
class FlipYAction(private val view: View) : (Animator) -> Unit {
    override fun invoke(animator: Animator) {
        flipImages(view)
    }

    private fun flipImages(view: View) {
        // Flips ImageViews at any depth. Other leaf views are left as they are, and the flip's end
        // callback does nothing.
        if (view is ImageView) {
            app.animation.flipY(view) {}
        } else if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) flipImages(view.getChildAt(i))
        }
    }
}
