/*
 * View click listener that finishes the given activity, whichever view was clicked.
 */
package app.args

import android.app.Activity
import android.view.View

/**
 * The guide screen's floating button: it closes the guide.
 */
class GuideClickListener(private val activity: Activity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.finish()
    }
}
